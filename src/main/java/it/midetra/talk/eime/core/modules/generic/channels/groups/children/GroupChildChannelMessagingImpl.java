/*
 * Extends the child-channel conversation for groups. createChannelInfoGroupMessage builds an
 * incoming, already-read info message whose channel and sender are the group itself.
 * onMessageReceived first runs the base handling and then, for a ChannelInfoGroupMessage, fires
 * the group's properties observer.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelPropertiesListener;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;

import java.util.Date;

/**
 * The conversation of a group: as a contact's, and the group's info messages (members added or
 * removed, group created) also tell the group's properties listeners that the group changed.
 */
public class GroupChildChannelMessagingImpl extends ChildChannelMessagingImpl {

    public GroupChildChannelMessagingImpl(Channel channel) {
        super(channel);
    }

    /** An info message of this group, already read, about from and to. */
    public MutableChannelMessage createChannelInfoGroupMessage(ChannelInfoGroupMessage.InfoGroupType type,
                                                               Channel from, Channel to, String text) {
        ChannelInfoGroupMessage message = new ChannelInfoGroupMessage(type, from, to, text);
        // Channel and sender are both the group, so the message comes from the group rather than
        // from from or to.
        message.setChannel(getChannel());
        message.setSender(getChannel());
        // Send and receive dates come from two separate new Date() calls, so they can differ
        // slightly.
        message.setSendDate(new Date());
        message.setReceiveDate(new Date());
        // Always incoming, received and read, with no receipt needed, whatever type, from and to
        // are.
        message.setProperties(new MessageProperties(MessageProperties.Direction.INCOMING,
                MessageProperties.State.RECEIVED, MessageProperties.ReceiptStatus.NO_NEEDED,
                MessageProperties.ReadStatus.READ));
        // The message is only built here; nothing in this method stores or sends it.
        return message;
    }

    @Override
    public void onMessageReceived(Channel channel, ChannelMessage message) {
        // The base handling runs before the properties listeners are told.
        super.onMessageReceived(channel, message);
        // Groups with no properties skip the notification. The cast expects getObserver to hold
        // ChannelPropertiesListener observers.
        if (message instanceof ChannelInfoGroupMessage && getChannel().getChannelProperties() != null) {
            ((Observer<ChannelPropertiesListener>) getChannel().getChannelProperties().getObserver())
                    .fire(new ChannelPropertiesNotifier(this, getChannel()));
        }
    }
}
