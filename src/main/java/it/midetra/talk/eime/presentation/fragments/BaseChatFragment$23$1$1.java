/*
 * Runnable that opens the fragment's emoji keyboard, passing 0 to showEmojiKeyboard.
 */
package it.midetra.talk.eime.presentation.fragments;

class BaseChatFragment$23$1$1 implements Runnable {
    public final BaseChatFragment$23$1 parent;

    public BaseChatFragment$23$1$1(BaseChatFragment$23$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.chatFragment.showEmojiKeyboard(0);
    }
}
