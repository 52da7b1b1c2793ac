/*
 * Result callback for a finished audio message. It either hands the message to a registered
 * ready-to-send handler or sends it on the fragment's channel and shows it in the chat list.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.callback.Result;

class BaseChatFragment$22 extends Result<ChannelMessage, Object> {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$22(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onSuccess(ChannelMessage channelMessage) {
        // When a ready-to-send handler is set, the message is only passed on. It is neither sent
        // nor added to the adapter here.
        if (chatFragment.channelMessageReadyToSendEvent != null) {
            chatFragment.channelMessageReadyToSendEvent.onChannelAudioMessageReady(channelMessage);
        } else {
            chatFragment.mChannel.getChannelMessaging().sendMessage(channelMessage, null);

            if (chatFragment.mChatAdapter != null) {
                chatFragment.mChatAdapter.addOrUpdateStatusMessage(channelMessage);
            }
        }
    }

    /**
     * Failures are ignored, so a failed audio message produces no feedback in the chat.
     */
    @Override
    public void onFail(Object o) {

    }
}
