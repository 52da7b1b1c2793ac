/*
 * Carries a single text as a channel message of type "chat_push_info". The short constructor and
 * setText set only the text. The long constructor also hands the base message values to
 * MutableChannelMessage. cloneMessage and equals both work on that one text field.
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

public class ChannelPushInfoMessage extends MutableChannelMessage {

    public static final String TYPE = "chat_push_info";

    /**
     * A type descriptor created for each instance, pairing the TYPE key with this class.
     */
    private MessageType type = new MessageTypeImpl<>(ChannelPushInfoMessage.TYPE, ChannelPushInfoMessage.class);

    private String text;

    public ChannelPushInfoMessage(String text) {
        this.text = text;
    }

    @Override public ChannelMessage cloneMessage() {
        // The copy gets only the text. Base values such as id and sender are not passed on.
        return new ChannelPushInfoMessage(text);
    }

    @Override public boolean equals(Object o) {
        boolean isClassOf = false;
        if (o != null && (o instanceof ChannelPushInfoMessage)) {
            ChannelPushInfoMessage mm = (ChannelPushInfoMessage) o;
            // Both the superclass comparison and the DataChecker.equals test on text must hold.
            // super.equals runs first, and the text is not checked when it fails.
            if (super.equals(o) && DataChecker.equals(text, mm.getText())) {
                isClassOf = true;
            }
        }
        return isClassOf;
    }

    public String getText() {
        return text;
    }

    @Override public MessageType getType() {
        return this.type;
    }

    @Override public Boolean isVolatile() {
        return false;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ChannelPushInfoMessage(String id, String channelId, String sequence, Channel receiver, Channel sender, Date creationDate, Date readDate, MessageProperties properties,
        String xmppId, String text) {
        super(id, channelId, sequence, receiver, sender, creationDate, readDate, properties, xmppId);
        this.text = text;
    }

}
