/*
 * Carries the details of a newly created event room: its jid, occupants, start and end dates as
 * strings, room name, subject, event type, location, label and two member permission flags. One
 * constructor takes only these event fields, and the other also fills the shared message fields in
 * MutableChannelMessage. Getters and setters expose each field, and cloneMessage copies the event
 * fields into a new instance. Equality is decided by the base class alone.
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

public class ChannelNewEventMessage extends MutableChannelMessage{
    public static final String TYPE = "event_creation";
    private MessageType type = new MessageTypeImpl(TYPE,ChannelNewEventMessage.class);
    private String jid;
    private EventUser[] occupants;
    /**
     * Dates are kept as the strings given. No parsing, and no check that start comes before end,
     * happens here.
     */
    private String start_date;
    private String end_date;
    private String roomname;
    private String subject;
    /**
     * PUBLIC and PRIVATE below are the values this class defines for this field. The constructors
     * and setEventType store any string unchanged.
     */
    private String event_type;
    private Location location;
    private String label;
    /**
     * These two flags say whether room members may invite others and whether they may chat.
     */
    private boolean members_can_invite;
    private boolean members_can_chat;

    //Event Type
    public static final String PUBLIC = "public";
    public static final String PRIVATE = "private";


    /**
     * This constructor takes event fields only; the argument named participants is stored as
     * occupants. The base message fields are left to MutableChannelMessage's no-argument
     * constructor.
     */
    public ChannelNewEventMessage(String jid, EventUser[] participants, String start_date, String end_date, String roomname,
                                  String subject, String event_type, Location location, String label,
                                  boolean members_can_invite, boolean members_can_chat) {
        this.jid = jid;
        this.label = label;
        this.occupants = participants;
        this.start_date = start_date;
        this.end_date = end_date;
        this.roomname = roomname;
        this.subject = subject;
        this.event_type = event_type;
        this.location = location;
        this.members_can_invite = members_can_invite;
        this.members_can_chat = members_can_chat;
    }
    /**
     * The first nine arguments go to MutableChannelMessage, and the rest are stored here in the
     * same order as in the shorter constructor.
     */
    public ChannelNewEventMessage(String id, String name, String body, Channel from, Channel to, Date sentDate,
                                  Date receivedDate, MessageProperties properties, String stanzaId, String jid,
                                  EventUser[] occupants, String start_date, String end_date, String roomname, String subject,
                                  String event_type, Location location, String label,
                                  boolean members_can_invite, boolean members_can_chat) {
        super(id, name, body, from, to, sentDate, receivedDate, properties, stanzaId);
        this.jid = jid;
        this.label = label;
        this.occupants = occupants;
        this.start_date = start_date;
        this.end_date = end_date;
        this.roomname = roomname;
        this.subject = subject;
        this.event_type = event_type;
        this.location = location;
        this.members_can_invite = members_can_invite;
        this.members_can_chat = members_can_chat;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Uses the short constructor, so id, sender, receiver, dates, properties and stanza id are
        // not carried over. The occupants array and the location object are shared with the
        // original, not copied.
        return new ChannelNewEventMessage(this.jid, this.occupants,this.start_date,this.end_date,this.roomname,this.subject,this.event_type,this.location,this.label,this.members_can_invite,this.members_can_chat);
    }
    /**
     * Only super.equals decides. None of the event fields (jid, dates, subject, occupants and so
     * on) are compared, so two events that differ only in those fields count as equal.
     */
    public boolean equals(Object object){
        if(object == null) return false;
        if(!(object instanceof ChannelNewEventMessage)) return false;
        ChannelNewEventMessage message = (ChannelNewEventMessage)object;
        return  super.equals(object);
    }
    public String getEndDate() {
        return end_date;
    }

    public String getEventType() {
        return event_type;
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


    /**
     * Returns the stored array itself, so changes to its elements affect this message.
     */
    public EventUser[] getOccupants() {
        return occupants;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getStartDate() {
        return start_date;
    }

    public String getSubject() {
        return subject;
    }

    public MessageType getType() {
        return type;
    }

    public boolean isMembersCanChat() {
        return members_can_chat;
    }

    public boolean isMembersCanInvite() {
        return members_can_invite;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    public void setEndDate(String end_date) {
        this.end_date = end_date;
    }

    public void setEventType(String event_type) {
        this.event_type = event_type;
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

    public void setMembersCanChat(boolean members_can_chat) {
        this.members_can_chat = members_can_chat;
    }

    public void setMembersCanInvite(boolean members_can_invite) {
        this.members_can_invite = members_can_invite;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setOccupants(EventUser[] occupants) {
        this.occupants = occupants;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public void setStartDate(String start_date) {
        this.start_date = start_date;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
