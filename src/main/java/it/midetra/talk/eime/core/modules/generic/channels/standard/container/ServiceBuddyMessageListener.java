/*
 * Watches messages from the service buddy channel and turns a CommandSearchUsersMessage reply into
 * the add-roster step of the update through processEntry.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandSearchUsersMessage;

import java.util.List;

class ServiceBuddyMessageListener implements ChannelMessagingListener {
    private final StandardChannels channels;

    public ServiceBuddyMessageListener(StandardChannels channels) {
        this.channels = channels;
    }

    @Override
    public void onMessageReceived(ChannelMessage message) {
        // Other message types are ignored.
        if (message instanceof CommandSearchUsersMessage) {
            List<String> searchedChannels = ((CommandSearchUsersMessage)message).getUserList();
            // addedDeviceContacts is set by searchChannels; until a search has run in this
            // instance it is null, and the reply is dropped.
            if (channels.addedDeviceContacts != null) {
                channels.processEntry(searchedChannels, channels.addedDeviceContacts);
            }
        }
    }

    @Override
    public void onMessageChanged(ChannelMessage message) {

    }

    @Override
    public void onMessageRemoved(ChannelMessage message) {

    }

    @Override
    public void onMessageSent(ChannelMessage message) {

    }
}
