/*
 * Requests subscription to a named channel. It extends the channel-command base so that a reply
 * can carry status, errorCode and errorMessage alongside the channel name. The name is given at
 * construction and read through getChannelName, which equals uses for the other side of the
 * comparison. The type is fixed to cmd_subscribe_to_channel, and the message reports itself as not
 * volatile.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands;

import com.google.gson.annotations.SerializedName;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.modules.generic.messages.models.ErrorMessage;

import java.util.List;

/**
 * Message used to request subscription to an available channel
 */


public class CommandSubscribeToBroadcastChannelMessage extends GenericCommandChannelsMessage {
    public static final String TYPE = "cmd_subscribe_to_channel";

    private MessageType type = new MessageTypeImpl<>(TYPE, CommandSubscribeToBroadcastChannelMessage.class);

    /**
     * Gson maps this field to and from the JSON key channel in place of the field name.
     */
    @SerializedName("channel")
    private String channelName;

    /**
     * Constructor
     */
    public CommandSubscribeToBroadcastChannelMessage() {
    }

    /**
     * Custom constructor
     *
     * @param channelName The logical name of the channel to subscribe to.
     */
    public CommandSubscribeToBroadcastChannelMessage(String channelName) {
        // Leaves the base status at 0, so isRequestSuccess on this message returns true until a
        // status is set.
        this.channelName = channelName;
    }

    public CommandSubscribeToBroadcastChannelMessage(String channelName, List<ErrorMessage> errorMessage, String errorCode, int status) {
        // The base constructor stores the outcome fields before the channel name is assigned, and
        // neither step depends on the other.
        super(errorMessage, errorCode, status);
        this.channelName = channelName;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Keeps the channel. Status, errorCode and errorMessage are not copied, so the clone has
        // the defaults.
        return new CommandSubscribeToBroadcastChannelMessage(channelName);
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof CommandSubscribeToBroadcastChannelMessage) {
            CommandSubscribeToBroadcastChannelMessage that = (CommandSubscribeToBroadcastChannelMessage) object;
            // channelName is compared with that.getChannelName().
            result = super.equals(object) &&
                    DataChecker.equals(this.channelName, that.getChannelName());
        }

        return result;
    }

    public String getChannelName() {
        return channelName;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

}
