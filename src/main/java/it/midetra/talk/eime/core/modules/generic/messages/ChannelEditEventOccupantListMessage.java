/*
 * Reports a new occupant list for an event, identified by jid, as a persistent channel message of
 * type event_change_occupants. It holds only the jid and an EventUser array. The short constructor
 * sets these two alone, while the long one also forwards the message metadata to
 * MutableChannelMessage, and setters let both values be changed after construction.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.models.EventUser;

import java.util.Date;

public class ChannelEditEventOccupantListMessage extends MutableChannelMessage {

    public static final String TYPE = "event_change_occupants";

    /**
     * A per-instance MessageTypeImpl pairing TYPE with this class, returned unchanged by getType.
     */
    private MessageType type = new MessageTypeImpl<>(TYPE, ChannelEditEventOccupantListMessage.class);

    private String jid;

    /**
     * Kept by reference in the constructors, getter and setter, so callers that change the array's
     * elements change this message too.
     */
    private EventUser[] occupants;

    public ChannelEditEventOccupantListMessage(String jid, EventUser[] occupants) {
        this.jid = jid;
        this.occupants = occupants;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    /**
     * The copy gets the same jid and the same occupants array reference, not a copy of the array,
     * and none of the base-class metadata.
     */
    @Override
    public ChannelMessage cloneMessage() {
        return new ChannelEditEventOccupantListMessage(this.jid,this.occupants);
    }

    /**
     * null and other classes give false. For a matching class the result comes from the inherited
     * comparison alone, so jid and occupants are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ChannelEditEventOccupantListMessage))
            return false;
        ChannelEditEventOccupantListMessage compare = (ChannelEditEventOccupantListMessage) obj;
        return super.equals(obj);
    }

    public String getJid() {
        return jid;
    }

    public EventUser[] getOccupants() {
        return occupants;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setOccupants(EventUser[] occupants) {
        this.occupants = occupants;
    }

    public ChannelEditEventOccupantListMessage(String id, String sender, String recipient, Channel fromChannel, Channel toChannel, Date createdAt, Date updatedAt, MessageProperties messageProperties, String requestId, String jid, EventUser[] occupants) {
        super(id, sender, recipient, fromChannel, toChannel, createdAt, updatedAt, messageProperties, requestId);
        this.jid = jid;
        this.occupants = occupants;
    }
}
