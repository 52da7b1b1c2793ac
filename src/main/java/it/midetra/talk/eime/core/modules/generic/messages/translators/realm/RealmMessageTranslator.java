/*
 * Maps one message class to and from its Realm row. Reading a row creates a fresh message through
 * newMessage. fill then copies the columns, rebuilds the four status enums and, when a payload
 * encoder is set, decodes the payload into a data payload. Writing copies the fields back, storing
 * enum names and the message type's name, and encodes the data payload if there is one. Channel
 * and sender go through translators looked up in ModelTranslatorsBase under the REALM key.
 */
package it.midetra.talk.eime.core.modules.generic.messages.translators.realm;

import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.MessageTable;
import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;
import it.midetra.talk.eime.core.services.common.modeltranslation.PayloadEncoder;

/**
 * Translates a message of one class to its Realm row and back. The payload goes through the
 * payload encoder set on it; the channel and sender through the Realm channel translators.
 */
public class RealmMessageTranslator extends ModelTranslatorAdapter<ChannelMessage, MessageTable> {
    /**
     * Instantiated once per row read, so it must have a no-argument constructor or newMessage
     * throws.
     */
    private final Class<? extends ChannelMessage> messageClass;
    /**
     * Optional; when null, the raw payload string is copied in both directions and no data payload
     * is built.
     */
    private PayloadEncoder payloadEncoder;

    public RealmMessageTranslator(Class<? extends ChannelMessage> messageClass) {
        this.messageClass = messageClass;
    }

    public void setPayloadEncoder(PayloadEncoder payloadEncoder) {
        this.payloadEncoder = payloadEncoder;
    }

    /** A new message of this translator's class, made with its no-argument constructor. */
    protected ChannelMessage newMessage(MessageTable row) {
        try {
            return messageClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing or failing constructor surfaces as an unchecked error instead of a null
            // message.
            throw new IllegalStateException("Cannot create " + messageClass.getName(), e);
        }
    }

    @Override
    public ChannelMessage doTranslate(MessageTable row) {
        if (row == null) {
            return null;
        }
        ChannelMessage message = newMessage(row);
        fill(row, message);
        return message;
    }

    @Override
    public MessageTable doTranslate(ChannelMessage message) {
        if (message == null) {
            return null;
        }
        MessageTable row = new MessageTable();
        fill(message, row);
        return row;
    }

    /**
     * Overwrites fields of an existing message rather than creating one.
     */
    @Override
    public void doTranslate(MessageTable row, ChannelMessage message) {
        fill(row, message);
    }

    @Override
    public void doTranslate(ChannelMessage message, MessageTable row) {
        fill(message, row);
    }

    @Override
    public void cleanup() {
    }

    protected void fill(MessageTable row, ChannelMessage message) {
        message.setIdentifier(row.getIdentifier());
        message.setServerId(row.getServerId());
        message.setArchivedId(row.getArchivedId());
        message.setChannel(toChannel(row.getChannel()));
        message.setSender(toChannel(row.getSender()));
        message.setReceiveDate(row.getReceiveDate());
        message.setSendDate(row.getSendDate());
        message.setAction(row.getAction());
        message.setPayload(row.getPayload());
        message.setCanSendPush(row.isCanSendPush());
        // Each status column holds an enum constant's name; a null name, or one no constant
        // matches, becomes UNDEFINED instead of throwing.
        message.setProperties(new MessageProperties(
                enumOf(MessageProperties.Direction.class, row.getDirection(), MessageProperties.Direction.UNDEFINED),
                enumOf(MessageProperties.State.class, row.getState(), MessageProperties.State.UNDEFINED),
                enumOf(MessageProperties.ReceiptStatus.class, row.getReceiptStatus(), MessageProperties.ReceiptStatus.UNDEFINED),
                enumOf(MessageProperties.ReadStatus.class, row.getReadStatus(), MessageProperties.ReadStatus.UNDEFINED)));
        // Runs after setPayload, so the message keeps the raw text and also gets the decoded
        // object; the cast requires the encoder to return a DataPayload.
        if (payloadEncoder != null && row.getPayload() != null) {
            message.setDataPayload((DataPayload) payloadEncoder.getObject(row.getPayload()));
        }
    }

    protected void fill(ChannelMessage message, MessageTable row) {
        row.setIdentifier(message.getIdentifier());
        row.setServerId(message.getServerId());
        row.setArchivedId(message.getArchivedId());
        row.setChannel(toTable(message.getChannel()));
        row.setSender(toTable(message.getSender()));
        row.setReceiveDate(message.getReceiveDate());
        row.setSendDate(message.getSendDate());
        // Only the type's name is stored; a message without a type leaves the column null.
        row.setType(message.getType() == null ? null : message.getType().getTypeName());
        row.setAction(message.getAction());
        // A null or false value stores false; only Boolean.TRUE stores true.
        row.setCanSendPush(Boolean.TRUE.equals(message.canSendPush()));
        MessageProperties properties = message.getProperties();
        // Without properties the four status columns keep whatever the row already held, which
        // matters when an existing row is being updated.
        if (properties != null) {
            row.setDirection(name(properties.getDirection()));
            row.setState(name(properties.getState()));
            row.setReceiptStatus(name(properties.getReceiptStatus()));
            row.setReadStatus(name(properties.getReadStatus()));
        }
        // The encoded data payload takes precedence over the raw payload text, so a row written
        // with an encoder reflects the object's current state.
        if (payloadEncoder != null && message.getDataPayload() != null) {
            row.setPayload(payloadEncoder.getPayload(message.getDataPayload()));
        } else {
            row.setPayload(message.getPayload());
        }
    }

    private static String name(Enum value) {
        return value == null ? null : value.name();
    }

    /**
     * Enum.valueOf is case-sensitive, so a lower-case spelling of a constant's name also falls
     * back.
     */
    private static <E extends Enum<E>> E enumOf(Class<E> type, String name, E fallback) {
        if (name == null) {
            return fallback;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException unknown) {
            return fallback;
        }
    }

    /**
     * Resolves the channel translator from the row's stored type value; a null row gives a null
     * channel.
     */
    private static Channel toChannel(ChannelTable table) {
        if (table == null) {
            return null;
        }
        ModelTranslator translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", table.getType()));
        // The registry falls back to the unknown-message translator for a type it does not know.
        return translator == null || translator instanceof RealmMessageTranslator ? null : (Channel) translator.translate(table);
    }

    private static ChannelTable toTable(Channel channel) {
        if (channel == null) {
            return null;
        }
        // Keyed by the channel's runtime class, whereas reading keys by the row's type value;
        // finding only a message translator again yields null.
        ModelTranslator translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", channel.getClass()));
        return translator == null || translator instanceof RealmMessageTranslator ? null : (ChannelTable) translator.translate(channel);
    }
}
