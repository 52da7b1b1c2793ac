package it.midetra.talk.eime.core.modules.generic.messages.commands;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.modules.generic.messages.models.ErrorMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Request list of all available channels
 */


public class CommandGetBroadcastChannelListMessage extends GenericCommandChannelsMessage {
    public static final String TYPE = "cmd_get_channels";

    private MessageType type = new MessageTypeImpl<>(TYPE, CommandGetBroadcastChannelListMessage.class);
    private boolean onlySubscribed;
    private List<String> channelList;

    /**
     * Base constructor.
     *
     * @param onlySubscribed Flag for get all channel or only to subscribed
     */
    public CommandGetBroadcastChannelListMessage(boolean onlySubscribed) {
        // Error fields and channelList stay unset (null, null and status 0), so isRequestSuccess
        // reports true until a response sets status.
        this.onlySubscribed = onlySubscribed;
    }

    /**
     * Base constructor
     */
    public CommandGetBroadcastChannelListMessage() {
        this.onlySubscribed = false;
    }

    /**
     * Response form: the channel names plus the request outcome, which is stored by
     * GenericCommandChannelsMessage.
     */
    public CommandGetBroadcastChannelListMessage(boolean onlySubscribed, List<String> channels, List<ErrorMessage> errorMessage, String errorCode, int status) {
        super(errorMessage, errorCode, status);
        this.onlySubscribed = onlySubscribed;
        this.channelList = channels;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    /**
     * @return A new list with all the channels of the channel list.
     */
    public ArrayList<String> getChannelListAsArray() {
        // Always a new ArrayList, empty when channelList is null or empty; changing it never
        // changes channelList.
        ArrayList<String> tagsList = new ArrayList<>();
        if (this.getChannelList() != null && this.getChannelList().size() > 0) {
            tagsList.addAll(this.getChannelList());
        }
        return tagsList;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public boolean isOnlySubscribed() {
        return onlySubscribed;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // The clone keeps onlySubscribed and shares the same channel list instance. Status,
        // errorCode and errorMessage are not copied, so the clone has the defaults.
        return new CommandGetBroadcastChannelListMessage(onlySubscribed, channelList, null, null, 0);
    }

    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }
}
