/*
 * Scroll listener for the chat list that loads older messages in pages. Only reaching the top does
 * anything. Up, down and bottom events are ignored.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.presentation.view.events.EndlessRecyclerOnScrollListener;

class BaseChatFragment$2 extends EndlessRecyclerOnScrollListener {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$2(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onScrolledUp() {

    }

    @Override
    public void onScrolledDown() {

    }

    @Override
    public void onScrolledToTop() {

        // A toIndex of 0 stops further loading, so reaching the top no longer triggers a refresh.
        if (chatFragment.toIndex != 0) {
            // Each top reach widens the loaded window by 20 messages. For example, 40 becomes 60
            // before the refresh.
            chatFragment.currentMessagesCount = chatFragment.currentMessagesCount + 20;

            // Load older messages, then keep the scroll position on the previously shown ones
            chatFragment.refreshMessagesList(new BaseChatFragment$2$1(this));
        }
    }

    @Override
    public void onScrolledToBottom() {

    }
}
