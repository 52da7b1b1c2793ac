/*
 * Reacts to the soft keyboard showing or hiding in the chat fragment. On show it opens the curtain
 * and, unless the emoji keyboard is visible, runs a follow-up task 150 ms later on a one-thread
 * executor. On hide it closes the curtain and hides a visible emoji keyboard.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.presentation.view.EmojiEditText;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class BaseChatFragment$23 implements EmojiEditText.OnSoftKeyboardListener {

    final BaseChatFragment this$0;

    BaseChatFragment$23(BaseChatFragment fragment) {
        this.this$0 = fragment;
    }

    public void onSoftKeyboardDisplay() {
        this.this$0.openCurtain();
        if (!this.this$0.isEmojiKeyboardVisible.booleanValue()) {
            ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
            executor.schedule(new BaseChatFragment$23$1(this), (long) 150, TimeUnit.MILLISECONDS);
            // Shutdown still lets the already scheduled delayed task run before the thread ends.
            executor.shutdown();
        }
    }

    public void onSoftKeyboardHidden() {
        if (this.this$0.isEmojiKeyboardVisible.booleanValue()) {
            this.this$0.closeCurtain();
            this.this$0.showEmojiKeyboard = false;
            this.this$0.hideEmojiKeyboard(200);
        }
    }
}
