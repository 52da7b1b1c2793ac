/*
 * Defines a channel message kind tagged "packet_message" that adds a packetType string to the
 * fields inherited from MutableChannelMessage. It reports itself as volatile and exposes its
 * message type through an instance field that can be replaced.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;

import java.util.Date;

public class PacketMessage<T> extends MutableChannelMessage {

    public static final String TYPE = "packet_message";
    private String packetType;

    /**
     * Each instance builds its own type object from TYPE and this class; setType replaces it for
     * that instance only.
     */
    private MessageType type = new MessageTypeImpl<>(TYPE, PacketMessage.class);

    public PacketMessage() {
    }

    /**
     * Passes every common message field straight to the base class; packetType stays null until
     * setPacketType is called.
     */
    public PacketMessage(String id, String text, String status, Channel sender, Channel recipient, Date date,
            Date updateDate, MessageProperties properties, String extra) {
        super(id, text, status, sender, recipient, date, updateDate, properties, extra);
    }

    public String getPacketType() {
        return packetType;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    /**
     * Returning true marks every packet message as volatile, unlike VcardUpdatedMessage, which
     * returns false.
     */
    @Override
    public Boolean isVolatile() {
        return true;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    @Override
    public ChannelMessage cloneMessage() {
        return null;
    }
}
