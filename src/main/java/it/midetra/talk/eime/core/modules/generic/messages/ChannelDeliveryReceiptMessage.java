/*
 * A delivery receipt message ("chat_delivery_receipt") with no content beyond the base routing
 * fields. Unlike the other messages here, it reports itself volatile. It clones into an empty
 * receipt and compares only on base fields.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;

import java.util.Date;

public class ChannelDeliveryReceiptMessage extends MutableChannelMessage {
    public static final String TYPE = "chat_delivery_receipt";

    private MessageType type= null;

    public ChannelDeliveryReceiptMessage() {
        super();
        type = new MessageTypeImpl<ChannelDeliveryReceiptMessage>(TYPE, ChannelDeliveryReceiptMessage.class);
    }

    public ChannelDeliveryReceiptMessage(String id, String senderId, String recipientId, Channel from, Channel to, Date sended, Date delivered, MessageProperties properties, String body) {
        super(id, senderId, recipientId, from, to, sended, delivered, properties, body);
        type = new MessageTypeImpl<ChannelDeliveryReceiptMessage>(TYPE, ChannelDeliveryReceiptMessage.class);
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Receipts hold no state of their own, so the copy is a new empty receipt with only its
        // type set.
        return new ChannelDeliveryReceiptMessage();
    }

    @Override
    public Boolean isVolatile() {
        // Returns true, so code that branches on isVolatile treats receipts apart from the content
        // messages here.
        return true;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests only on the base fields and is limited to receipts.
        if (obj == null ||
                !(obj instanceof ChannelDeliveryReceiptMessage))
            return false;

        return super.equals(obj);
    }
}
