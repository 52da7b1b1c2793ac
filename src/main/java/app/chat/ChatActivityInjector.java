/*
 * Declares the single callback that HiltChatActivity uses to inject a ChatActivity.
 */
package app.chat;

import it.dalvara.dea.view.support.chat.ChatActivity;

public interface ChatActivityInjector {
    void injectChatActivity(ChatActivity chatActivity);
}
