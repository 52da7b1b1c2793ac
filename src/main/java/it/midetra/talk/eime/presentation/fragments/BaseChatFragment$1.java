package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * On success, all the unread messages of the channel are reset
 */
class BaseChatFragment$1 extends Result {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$1(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    /**
     * Failure is ignored, so the unread count keeps its value when the preceding operation fails.
     */
    @Override
    public void onSuccess(Object object) {
        chatFragment.mChannel.getChannelMessaging().resetUnReadMessages();
    }

    @Override
    public void onFail(Object error) {
    }
}
