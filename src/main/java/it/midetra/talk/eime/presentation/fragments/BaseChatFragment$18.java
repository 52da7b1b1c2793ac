/*
 * Keeps the chat list in step with channel messaging events. Received, sent and changed messages
 * are added to or updated in the fragment's adapter, unless their type name is in MessageHelper's
 * ignore-from-UI set. Received group info messages also re-check whether the user can chat, and
 * may reload the channel header in the hosting activity.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.helpers.MessageHelper;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;
import it.midetra.talk.eime.presentation.activities.BaseChatActivity;

class BaseChatFragment$18 implements ChannelMessagingListener {

    public final BaseChatFragment chatFragment;

    public BaseChatFragment$18(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onMessageReceived(final ChannelMessage channelMessage) {

        //Check if the message type is visible for the chat
        if (chatFragment.mChatAdapter != null && channelMessage != null && !MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet().contains(channelMessage.getType().getTypeName())) {
            // A null filter accepts every message. A non-null filter can hide a received message
            // from the list, though the group info handling below still runs for it.
            if (chatFragment.filter != null ? chatFragment.filter.accept(channelMessage) : true) {
                //If the local adapter is filled, mark the message as read and show it
                if (chatFragment.mChatAdapter != null) {
                    // The read status is set before the message reaches the adapter, so it is
                    // already shown as read.
                    channelMessage.getProperties().setReadStatus(MessageProperties.ReadStatus.READ);
                    chatFragment.mChatAdapter.addOrUpdateStatusMessage(channelMessage);
                }
            }
        }

        //If is a group info message
        if (channelMessage != null && channelMessage instanceof ChannelInfoGroupMessage) {

            // Runs for every group info message, visible or not, because any such message can
            // change membership and so who may write.
            chatFragment.checkCanChat();

            ChannelInfoGroupMessage infoGroupMessage = (ChannelInfoGroupMessage) channelMessage;

            // Only subject or avatar changes reload the channel info, and only when the host is a
            // BaseChatActivity. Other info types reload nothing.
            if ((infoGroupMessage).getInfoType() == ChannelInfoGroupMessage.InfoGroupType.CHANGE_SUBJECT || (infoGroupMessage).getInfoType() == ChannelInfoGroupMessage.InfoGroupType.CHANGE_AVATAR) {

                if (chatFragment.getActivity() instanceof BaseChatActivity) {
                    ((BaseChatActivity) chatFragment.getActivity()).loadChannelInfo();
                }
            }

        }
    }

    @Override
    public void onMessageSent(ChannelMessage channelMessage) {

        //Check if the message is visible for the chat
        if (chatFragment.mChatAdapter != null && channelMessage != null && !MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet().contains(channelMessage.getType().getTypeName())) {

            // Unlike received messages, sent ones skip the filter and keep their read status
            // untouched.
            if (chatFragment.mChatAdapter != null) {
                chatFragment.mChatAdapter.addOrUpdateStatusMessage(channelMessage);
            }
        }
    }

    /**
     * Removal events are ignored, so a removed message stays in the adapter until the list is
     * refreshed some other way.
     */
    @Override
    public void onMessageRemoved(ChannelMessage cm) {

    }

    @Override
    public void onMessageChanged(ChannelMessage channelMessage) {

        //Check if the message is visible for the chat
        if (chatFragment.mChatAdapter != null && channelMessage != null && !MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet().contains(channelMessage.getType().getTypeName())) {

            //Mark the message as read
            channelMessage.getProperties().setReadStatus(MessageProperties.ReadStatus.READ);
            // A changed message replaces or adds its row, and it is marked read like a received
            // one.
            chatFragment.mChatAdapter.addOrUpdateStatusMessage(channelMessage);
        }
    }
}
