/*
 * Waits for the messaging center to finish a resend, then sends the held file message on the
 * fragment's channel and updates its row in the chat adapter.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.domain.ResendListener;
import it.midetra.talk.eime.core.domain.center.ChannelsCenterMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelFileMessage;

class BaseChatFragment$21 implements ResendListener {

    public final BaseChatFragment chatFragment;
    public final ChannelsCenterMessagingImpl channelsCenterMessaging;
    public final ChannelFileMessage channelMessage;

    public BaseChatFragment$21(BaseChatFragment chatFragment, ChannelsCenterMessagingImpl channelsCenterMessaging, ChannelFileMessage channelMessage) {
        this.chatFragment = chatFragment;
        this.channelsCenterMessaging = channelsCenterMessaging;
        this.channelMessage = channelMessage;
    }

    @Override
    public void onResendCompleted() {
        // The listener removes itself from the resend observer before sending, so later resend
        // completions do not send this message again.
        channelsCenterMessaging.getResendObserver().remove(this);
        // Sent with no callback, so a failed send is not reported back here. The adapter update
        // that follows runs anyway.
        chatFragment.mChannel.getChannelMessaging().sendMessage(channelMessage, null);

        if (chatFragment.mChatAdapter != null) {
            chatFragment.mChatAdapter.addOrUpdateStatusMessage(channelMessage);
        }
    }
}
