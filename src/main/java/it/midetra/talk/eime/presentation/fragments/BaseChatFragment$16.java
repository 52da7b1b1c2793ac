package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

/**
 * Runnable that reports the PAUSED chat state on the fragment's channel, passing no callback. It
 * then clears the fragment's handler reference.
 */
class BaseChatFragment$16 implements Runnable {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$16(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void run() {
        try {
            chatFragment.mChannel.getChannelMessaging().changeChatState(ChannelMessaging.ChatState.PAUSED, null);
            // mHandler is nulled on both the normal and the exception path, so a failure never
            // leaves the reference set.
            chatFragment.mHandler = null;
        } catch (Exception e) {
            chatFragment.mHandler = null;
            ErrorManager.exception(e);
        }
    }
}
