/*
 * Runnable that holds a list position and smooth-scrolls the chat RecyclerView to it when run.
 */
package it.midetra.talk.eime.presentation.fragments;

class BaseChatFragment$17 implements Runnable {
    public final BaseChatFragment chatFragment;
    public final int position;

    public BaseChatFragment$17(BaseChatFragment chatFragment, int position) {
        this.chatFragment = chatFragment;
        this.position = position;
    }

    @Override
    public void run() {
        // The position is captured when the runnable is built, so later list changes do not alter
        // the target.
        chatFragment.mRecyclerViewChat.smoothScrollToPosition(position);
    }

}
