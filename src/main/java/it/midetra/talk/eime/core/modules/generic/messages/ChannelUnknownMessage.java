/*
 * Wraps the raw Gson JsonObject of a message that has no dedicated class. Its type is either set
 * later through setType or built from a type string in the second constructor.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import com.google.gson.JsonObject;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;

public class ChannelUnknownMessage<DPImpl extends DataPayload> extends MutableChannelMessage {

    /**
     * Stays null after the one-argument constructor until setType is called, and getType returns
     * it as it is.
     */
    private MessageType type;

    private JsonObject payloadJsonObject;

    public ChannelUnknownMessage(JsonObject payloadJsonObject) {
        this.payloadJsonObject = payloadJsonObject;
    }

    @Override public ChannelMessage cloneMessage() {
        // The copy shares the same JsonObject reference and keeps the same type.
        ChannelUnknownMessage<DPImpl> copy = new ChannelUnknownMessage<DPImpl>(this.payloadJsonObject);
        // The type is copied separately because the constructor used for the copy does not set it.
        copy.setType(this.type);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChannelUnknownMessage)) {
            return false;
        }
        // Neither the payload nor the type takes part in the comparison. Once the class matches,
        // only the superclass result decides.
        return super.equals(o);
    }

    public JsonObject getPayloadJsonObject() {
        return payloadJsonObject;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public ChannelUnknownMessage(JsonObject payloadJsonObject, String type) {
        this.payloadJsonObject = payloadJsonObject;
        this.type = new MessageTypeImpl<>(type, ChannelTextMessage.class);
    }

}
