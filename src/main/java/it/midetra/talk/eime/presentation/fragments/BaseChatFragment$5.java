/*
 * Listens for channel property changes and has the fragment re-check whether chatting is allowed,
 * so the input row follows the new properties.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelPropertiesListener;

class BaseChatFragment$5 implements ChannelPropertiesListener {
    final BaseChatFragment this$0;

    BaseChatFragment$5(BaseChatFragment fragment) {
        this.this$0 = fragment;
    }

    public void onChannelPropertiesChanged(Channel channel) {
        this.this$0.checkCanChat();
    }
}
