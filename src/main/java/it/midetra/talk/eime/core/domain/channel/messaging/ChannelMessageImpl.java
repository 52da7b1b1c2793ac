/*
 * Holds the shared state of a channel message in public fields and implements the read side of
 * ChannelMessage plus setPayload. It leaves cloneMessage, getType, isVolatile and the other
 * setters to subclasses, and MutableChannelMessage supplies those setters. The no-argument and
 * data constructors create a new identifier, default properties and push permission. The long
 * constructors copy an existing identity as given. Equality and hashing key on identity fields and
 * type, so two copies can be equal even when their action, token, payload or push flag differ.
 */
package it.midetra.talk.eime.core.domain.channel.messaging;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.foundations.helpers.Utils;

import java.util.Date;
import java.util.Objects;

/**
 * Implements the raw ChannelMessage, so getDataPayload returning T is a covariant override, and
 * the interface's setDataPayload takes any DataPayload once erased.
 */
public abstract class ChannelMessageImpl<T extends DataPayload> implements ChannelMessage {
    public String payload;
    public Channel channel;
    public Channel sender;
    public Date receiveDate;
    public Date sendDate;
    public MessageProperties properties;
    public String action;
    public String archivedId;
    public String serverId;
    public String identifier;
    public String apiToken;
    public boolean canSendPush;

    @Override
    public abstract ChannelMessage cloneMessage();
    @Override
    public abstract MessageType getType();

    /**
     * Left null by every constructor except the one taking data.
     */
    public T data;

    @Override
    public Boolean canSendPush() {
        return canSendPush;
    }

    /**
     * Initialize a new instance message
     */
    public ChannelMessageImpl() {
        // A generated key rather than null, so equals and hashCode have an identity to compare for
        // locally created messages.
        this.identifier = Utils.generatePrimaryKey();
        // All four statuses start as UNDEFINED, from the no-argument MessageProperties
        // constructor.
        this.properties = new MessageProperties();
        this.canSendPush = true;
    }

    public ChannelMessageImpl(T data) {
        this.identifier = Utils.generatePrimaryKey();
        this.properties = new MessageProperties();
        this.canSendPush = true;
        this.data = data;
    }

    /**
     * No key is generated and properties is stored as passed, so a null argument stays null; data
     * also stays null.
     */
    public ChannelMessageImpl(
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

        this.identifier = identifier;
        this.serverId = serverId;
        this.archivedId = archivedId;
        this.channel = channel;
        this.sender = sender;
        this.receiveDate = receiveDate;
        this.sendDate = sendDate;
        this.properties = properties;
        this.action = action;
        this.apiToken = apiToken;
        this.canSendPush = canSendPush;
    }

    /**
     * Same as the longer constructor, with apiToken fixed to null and canSendPush to true.
     */
    public ChannelMessageImpl(
            String identifier,
            String serverId,
            String archivedId,
            Channel channel,
            Channel sender,
            Date receiveDate,
            Date sendDate,
            MessageProperties properties,
            String action) {

        this.identifier = identifier;
        this.serverId = serverId;
        this.archivedId = archivedId;
        this.channel = channel;
        this.sender = sender;
        this.receiveDate = receiveDate;
        this.sendDate = sendDate;
        this.properties = properties;
        this.action = action;
        this.apiToken = null;
        this.canSendPush = true;
    }

    /**
     * Returns true if the two messages objects are equals to each other
     *
     * @param obj an instance of ChannelMessage to check
     * @return a boolean value which denotes if two objects are equals
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        // Any ChannelMessageImpl subclass passes this check, so instances of different subclasses
        // are equal when every compared field and the type match.
        if (obj != null && obj instanceof ChannelMessageImpl) {
            ChannelMessageImpl message = (ChannelMessageImpl) obj;

            // Action, apiToken, canSendPush, payload and data are not compared, so messages that
            // differ only in those fields are equal.
            boolean equalsIdentifiers = DataChecker.equals(this.identifier, message.getIdentifier());
            boolean equalsServerIdentifiers = DataChecker.equals(this.serverId, message.getServerId());
            boolean equalsArchivedIdentifier = DataChecker.equals(this.archivedId, message.getArchivedId());
            boolean equalsChannel = DataChecker.equals(this.channel, message.getChannel());
            boolean equalsSender = DataChecker.equals(this.sender, message.getSender());
            boolean equalsReceiveDate = DataChecker.equals(this.receiveDate, message.getReceiveDate());
            boolean equalsSendDate = DataChecker.equals(this.sendDate, message.getSendDate());
            boolean equalsProperties = DataChecker.equals(this.properties, message.getProperties());
            // Delegates to the type objects; for MessageTypeImpl this means the same code and the
            // same class.
            boolean equalsType = DataChecker.equals(this.getType(), message.getType());

            isEqual = equalsIdentifiers &&
                    equalsServerIdentifiers &&
                    equalsArchivedIdentifier &&
                    equalsChannel &&
                    equalsSender &&
                    equalsReceiveDate &&
                    equalsSendDate &&
                    equalsProperties &&
                    equalsType;
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, so equal messages hash alike. Since
        // identifier, serverId and archivedId have setters, remove a message from a hash-based
        // collection before changing them and re-add it afterwards.
        return Objects.hash(this.identifier, this.serverId, this.archivedId, this.getType());
    }

    // region GETTERS

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getApiToken() {
        return this.apiToken;
    }

    @Override
    public String getArchivedId() {
        return this.archivedId;
    }

    @Override
    public Channel getChannel() {
        return this.channel;
    }

    @Override
    public T getDataPayload() {
        return this.data;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String getPayload() {
        return this.payload;
    }

    @Override
    public MessageProperties getProperties() {
        return this.properties;
    }

    @Override
    public Date getReceiveDate() {
        return this.receiveDate;
    }

    @Override
    public Date getSendDate() {
        return this.sendDate;
    }

    @Override
    public Channel getSender() {
        return this.sender;
    }

    @Override
    public String getServerId() {
        return this.serverId;
    }

    // endregion

    // region SETTERS

    @Override
    public void setPayload(String payload) {
        this.payload = payload;
    }

    // endregion
}
