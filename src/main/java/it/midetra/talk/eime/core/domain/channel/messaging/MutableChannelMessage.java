/*
 * Adds a public setter for each message field except the payload string, which ChannelMessageImpl
 * already sets. Each constructor passes straight to its ChannelMessageImpl counterpart. The class
 * stays abstract, so concrete subclasses still provide cloneMessage, getType and isVolatile.
 */
package it.midetra.talk.eime.core.domain.channel.messaging;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;

import java.util.Date;

/**
 * Extends the raw ChannelMessageImpl, so its own T is not passed up and the inherited data field
 * is seen as DataPayload.
 */
public abstract class MutableChannelMessage<T extends DataPayload> extends ChannelMessageImpl {
    /**
     * Runs the no-argument parent constructor, so the message gets a generated identifier, default
     * properties and push enabled.
     */
    public MutableChannelMessage() {
    }

    public MutableChannelMessage(
            String identifier,
            String serverId,
            String archivedId,
            Channel channel,
            Channel sender,
            Date receiveDate,
            Date sendDate,
            MessageProperties properties,
            String action,
            String apiToken,
            boolean canSendPush) {
        super(identifier, serverId, archivedId, channel, sender, receiveDate, sendDate, properties, action, apiToken, canSendPush);
    }

    public MutableChannelMessage(
            String identifier,
            String serverId,
            String archivedId,
            Channel channel,
            Channel sender,
            Date receiveDate,
            Date sendDate,
            MessageProperties properties,
            String action) {
        super(identifier, serverId, archivedId, channel, sender, receiveDate, sendDate, properties, action);
    }

    public MutableChannelMessage(DataPayload data) {
        super(data);
    }

    /**
     * Like every setter here, it stores the value as given, with no checks and no synchronization.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setArchivedId(String archivedId) {
        this.archivedId = archivedId;
    }

    public void setCanSendPush(boolean canSendPush) {
        this.canSendPush = canSendPush;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     * Accepts any DataPayload without checking it against T.
     */
    public void setDataPayload(DataPayload dataPayload) {
        this.data = dataPayload;
    }

    /**
     * Changing this value changes equality and the hash code; see ChannelMessageImpl.hashCode
     * about hashed collections.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setProperties(MessageProperties properties) {
        this.properties = properties;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public void setSender(Channel sender) {
        this.sender = sender;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
