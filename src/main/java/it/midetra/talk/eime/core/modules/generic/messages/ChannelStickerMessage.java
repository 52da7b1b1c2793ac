/*
 * Represents a sticker sent in a channel, identified by a code, a set identifier and a sticker
 * identifier, under the "chat_sticker" type. The three values can be given to either constructor
 * or changed later through setters. They are also the values that cloneMessage copies and that
 * equals compares after the superclass comparison. The long constructor additionally passes the
 * base message values to MutableChannelMessage.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;

import java.util.Date;

public class ChannelStickerMessage extends MutableChannelMessage {

    public static final String TYPE = "chat_sticker";

    /**
     * A type descriptor for each instance, linking the TYPE key to this class. It has no setter,
     * so it stays the same for the object's life.
     */
    private MessageType type = new MessageTypeImpl<>(ChannelStickerMessage.TYPE, ChannelStickerMessage.class);

    private String code;
    private String setIdentifier;
    private String stickerIdentifier;

    public ChannelStickerMessage(String code, String setIdentifier, String stickerIdentifier) {
        this.code = code;
        this.setIdentifier = setIdentifier;
        this.stickerIdentifier = stickerIdentifier;
    }

    @Override public ChannelMessage cloneMessage() {
        // Only the three sticker values are copied. Base values of the original are not passed to
        // the copy.
        return new ChannelStickerMessage(code, setIdentifier, stickerIdentifier);
    }

    @Override
    public boolean equals(Object o) {
        boolean isClassOf = false;
        if (o != null && (o instanceof ChannelStickerMessage)) {
            ChannelStickerMessage mm = (ChannelStickerMessage) o;
            // The superclass comparison runs first. The three fields are then compared in order
            // with DataChecker.equals, and evaluation stops at the first mismatch.
            if (super.equals(o) && DataChecker.equals(code, mm.getCode()) && DataChecker.equals(setIdentifier, mm.getSetIdentifier())
                    && DataChecker.equals(stickerIdentifier, mm.getStickerIdentifier())) {
                isClassOf = true;
            }
        }
        return isClassOf;
    }

    public String getCode() {
        return this.code;
    }

    public String getSetIdentifier() {
        return this.setIdentifier;
    }

    public String getStickerIdentifier() {
        return this.stickerIdentifier;
    }

    @Override
    public MessageType getType() {
        return this.type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    /**
     * This setter and the two below change fields that equals compares, so calling them changes
     * which messages this one is equal to.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setSetIdentifier(String setIdentifier) {
        this.setIdentifier = setIdentifier;
    }

    public void setStickerIdentifier(String stickerIdentifier) {
        this.stickerIdentifier = stickerIdentifier;
    }

    public ChannelStickerMessage(String id, String channelId, String sequence, Channel receiver, Channel sender, Date creationDate, Date readDate, MessageProperties properties,
        String xmppId, String code, String setIdentifier, String stickerIdentifier) {
        // Base values go to MutableChannelMessage before the sticker fields are set.
        super(id, channelId, sequence, receiver, sender, creationDate, readDate, properties, xmppId);
        this.code = code;
        this.setIdentifier = setIdentifier;
        this.stickerIdentifier = stickerIdentifier;
    }

}
