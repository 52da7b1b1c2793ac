/*
 * Carries a changed event configuration as a persistent channel message of type
 * event_change_configuration. It holds the target jid, label, occupants, start and end dates as
 * strings, room name, subject, event type, location and the two member permissions. The short
 * constructor fills only these event fields. The long one also passes the id, sender, recipient,
 * channels, timestamps, properties and request id to MutableChannelMessage. Every field has a
 * getter and a setter, so a received message can be changed in place.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.models.EventUser;
import it.midetra.talk.eime.core.modules.generic.messages.models.Location;

import java.util.Date;

public class ChannelEditEventMessage extends MutableChannelMessage {

    public static final String TYPE = "event_change_configuration";

    /**
     * Each instance builds its own MessageTypeImpl that pairs the TYPE string with this class, and
     * getType hands back that same object.
     */
    private MessageType type = new MessageTypeImpl<>(TYPE, ChannelEditEventMessage.class);

    private String jid;

    private String label;

    /**
     * Stored by reference: the constructors, setter and getter all pass the same array, so edits
     * to its elements through any holder show in this message.
     */
    private EventUser[] occupants;

    /**
     * Dates are kept as raw strings; nothing here parses them, checks their format or checks that
     * the end follows the start.
     */
    private String startDate;

    private String endDate;

    private String roomname;

    private String subject;

    private String eventType;

    private Location location;

    private boolean membersCanInvite;

    private boolean membersCanChat;

    public ChannelEditEventMessage(String jid, EventUser[] occupants, String startDate, String endDate, String roomname, String subject, String eventType, Location location, boolean membersCanInvite, boolean membersCanChat, String label) {
        this.jid = jid;
        this.label = label;
        this.occupants = occupants;
        this.startDate = startDate;
        this.endDate = endDate;
        this.roomname = roomname;
        this.subject = subject;
        this.eventType = eventType;
        this.location = location;
        this.membersCanInvite = membersCanInvite;
        this.membersCanChat = membersCanChat;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    /**
     * Fixed to false for every instance, unlike ChannelGenericMessage, which reports true.
     */
    @Override
    public Boolean isVolatile() {
        return false;
    }

    /**
     * Built through the short constructor, so only the event fields reach the copy; the base-class
     * fields are left to the parent's no-argument constructor. The copy shares the same occupants
     * array and Location object as the original.
     */
    @Override
    public ChannelMessage cloneMessage() {
        return new ChannelEditEventMessage(this.jid,this.occupants,this.startDate,this.endDate,this.roomname,this.subject,this.eventType,this.location, this.membersCanInvite, this.membersCanChat, this.label);
    }

    /**
     * Returns false for null or any other class. Otherwise the answer is the inherited comparison
     * alone, so two messages with different event fields can still be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ChannelEditEventMessage))
            return false;
        ChannelEditEventMessage compare = (ChannelEditEventMessage) obj;
        return super.equals(obj);
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEventType() {
        return eventType;
    }

    public String getJid() {
        return jid;
    }

    public String getLabel() {
        return label;
    }

    public Location getLocation() {
        return location;
    }

    public EventUser[] getOccupants() {
        return occupants;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isMembersCanChat() {
        return membersCanChat;
    }

    public boolean isMembersCanInvite() {
        return membersCanInvite;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMembersCanChat(boolean membersCanChat) {
        this.membersCanChat = membersCanChat;
    }

    public void setMembersCanInvite(boolean membersCanInvite) {
        this.membersCanInvite = membersCanInvite;
    }

    public void setOccupants(EventUser[] occupants) {
        this.occupants = occupants;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Used when the base-class metadata is known; the event fields are set after super, in the
     * same order as in the short constructor.
     */
    public ChannelEditEventMessage(String id, String sender, String recipient, Channel fromChannel, Channel toChannel, Date createdAt, Date updatedAt, MessageProperties messageProperties, String requestId, String jid, EventUser[] occupants, String startDate, String endDate, String roomname, String subject, String eventType, Location location, boolean membersCanInvite, boolean membersCanChat, String label) {
        super(id, sender, recipient, fromChannel, toChannel, createdAt, updatedAt, messageProperties, requestId);
        this.jid = jid;
        this.label = label;
        this.occupants = occupants;
        this.startDate = startDate;
        this.endDate = endDate;
        this.roomname = roomname;
        this.subject = subject;
        this.eventType = eventType;
        this.location = location;
        this.membersCanInvite = membersCanInvite;
        this.membersCanChat = membersCanChat;
    }
}
