/*
 * Pairs a string type code with the message class it denotes. Two instances are equal only when
 * both match, which is what ChannelMessageImpl relies on when it compares message types.
 */
package it.midetra.talk.eime.core.domain.channel.messaging;

/**
 * Implementation class of the message types
 */

public class MessageTypeImpl<T extends ChannelMessage> implements MessageType<T> {
    private String typeCode;
    private Class<T> messageClass;

    public MessageTypeImpl(String typeCode, Class<T> messageClass) {
        this.typeCode = typeCode;
        this.messageClass = messageClass;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        // For example, ("text", A) equals another ("text", A) but not ("text", B) or any type that
        // is not a MessageTypeImpl.
        if (obj != null && obj instanceof MessageTypeImpl) {
            MessageTypeImpl other = (MessageTypeImpl) obj;
            isEqual = (this.typeCode.equals(other.typeCode) && this.messageClass.equals(other.getTypeClass()));
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Same two fields as equals, so equal types (and so equal messages) hash alike.
        return 31 * (typeCode != null ? typeCode.hashCode() : 0) + (messageClass != null ? messageClass.hashCode() : 0);
    }

    @Override
    public Class<T> getTypeClass() {
        return this.messageClass;
    }

    @Override
    public String getTypeName() {
        return this.typeCode;
    }
}
