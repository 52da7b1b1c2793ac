/*
 * Callback run after the message list refresh started on reaching the top of the chat. On success
 * it scrolls so the earlier position is kept; failure is ignored.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.callback.Result;

class BaseChatFragment$2$1 extends Result {
    public final BaseChatFragment$2 scrollListener;

    public BaseChatFragment$2$1(BaseChatFragment$2 scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onSuccess(Object object) {
        // The scroll goes to index diffMessages, truncated to int, 60 pixels below the top. The
        // messages shown before loading older ones thus stay in view.
        scrollListener.chatFragment.mRecyclerViewLinearLayoutManager.scrollToPositionWithOffset((int) scrollListener.chatFragment.diffMessages, 60);
    }

    @Override
    public void onFail(Object error) {
    }
}
