/*
 * Represents either a group change event (a group created, a member added or removed, a new admin,
 * a subject, avatar or configuration change) or a snapshot of a room's name, avatar and member
 * affiliations. The two constructors fill these two sets of fields separately. cloneMessage copies
 * both sets, so a clone keeps whichever was filled. Equality rests on the base message fields plus
 * infoType, from and to.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;

import java.util.HashMap;

public class ChannelInfoGroupMessage extends MutableChannelMessage{
    public static final String TYPE = "chat_info_group";
    private MessageType type = new MessageTypeImpl(TYPE,ChannelInfoGroupMessage.class);

    /**
     * Tells which group change this message reports. It is left null when the snapshot constructor
     * is used.
     */
    private InfoGroupType infoType;
    private Channel from;
    private Channel to;
    private String text;
    private String roomName;

    public String getAvatar() {
        return avatar;
    }

    private String avatar;

    public HashMap<String, AffiliationType> getAffiliations() {
        return affiliations;
    }

    /**
     * Holds an affiliation for each key given to the snapshot constructor. It is null for messages
     * built from an event type.
     */
    private HashMap<String, AffiliationType> affiliations;

    public ChannelInfoGroupMessage(InfoGroupType type, Channel from, Channel to, String text) {
        this.infoType = type;
        this.from = from;
        this.to = to;
        this.text = text;
    }

     /**
      * In this snapshot form, infoType, from, to and text stay null.
      */
     public ChannelInfoGroupMessage(HashMap<String, AffiliationType> affiliations, String roomName, String avatar) {
        this.roomName = roomName;
        this.avatar=avatar;
         this.affiliations=affiliations;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // The copy gets infoType, from, to and text, as well as roomName, avatar and affiliations.
        ChannelInfoGroupMessage channelInfoGroupMessage = new ChannelInfoGroupMessage(this.infoType,this.from,this.to,this.text);
        channelInfoGroupMessage.roomName = this.roomName;
        channelInfoGroupMessage.avatar = this.avatar;
        // The map reference is shared, not copied, so changes made to it through one message show
        // in the other.
        channelInfoGroupMessage.affiliations = this.affiliations;
        return channelInfoGroupMessage;
    }

    /**
     * text, roomName, avatar and affiliations are not compared. Two messages with the same event
     * kind, channels and base fields are equal even if their text differs.
     */
    public boolean equals(Object object){
        if(object == null) return false;
        if(!(object instanceof ChannelInfoGroupMessage)) return false;
        ChannelInfoGroupMessage message = (ChannelInfoGroupMessage)object;
        return super.equals(object) &&
                DataChecker.equals(this.infoType, message.getInfoType()) &&
                DataChecker.equals(this.from, message.getFrom()) &&
                DataChecker.equals(this.to, message.getTo());
    }

    public Channel getFrom() {
        return from;
    }

    public InfoGroupType getInfoType() {
        return infoType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getText() {
        return text;
    }

    public Channel getTo() {
        return to;
    }

    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    public void setFrom(Channel from) {
        this.from = from;
    }

    public void setInfoType(InfoGroupType infoType) {
        this.infoType = infoType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTo(Channel to) {
        this.to = to;
    }

    public enum InfoGroupType{
        CREATE_GROUP,
        ADD_MEMBER,
        REMOVE_MEMBER,
        NEW_ADMIN,
        CHANGE_SUBJECT,
        CHANGE_AVATAR,
        EVENT_CONFIGURATION_CHANGED;
    }

    /**
     * One of these values is held for each entry of the affiliations map.
     */
    public enum AffiliationType{
        OWNER,
        MEMBER,
        NONE;
    }
}
