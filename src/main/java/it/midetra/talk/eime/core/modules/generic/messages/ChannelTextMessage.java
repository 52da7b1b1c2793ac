/*
 * A plain text message of type "chat_text", built on BaseMessage with a generic payload type
 * DPImpl. The constructor chosen decides what the superclass receives: nothing, a payload, a list
 * of AdamServiceActionModel actions plus a payload, or the full set of base message values. The
 * text is the class's only field of its own, and it drives both cloning and equality.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.modules.generic.messages.models.AdamServiceActionModel;

import java.util.Date;
import java.util.List;

public class ChannelTextMessage<DPImpl extends DataPayload> extends BaseMessage<DPImpl> {

    public final static String TYPE = "chat_text";

    private MessageType type = new MessageTypeImpl<>(ChannelTextMessage.TYPE, ChannelTextMessage.class);

    private String text;

    public ChannelTextMessage(String text) {
        this.text = text;
    }

    @Override public ChannelMessage cloneMessage() {
        // The clone carries only the text. A payload, actions or base values given to the other
        // constructors are not passed to it.
        return new ChannelTextMessage<DPImpl>(this.text);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so a separate null test is not needed.
        if (!(o instanceof ChannelTextMessage)) {
            return false;
        }
        ChannelTextMessage mm = (ChannelTextMessage) o;
        // The text is compared before the superclass check. The result is true only when both
        // agree.
        boolean isEqual = DataChecker.equals(text, mm.getText());
        if (super.equals(o) && isEqual) {
            return true;
        }
        return false;
    }

    public String getText() {
        return text;
    }

    @Override
    public MessageType getType() {
        return this.type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ChannelTextMessage(String text, DPImpl dataPayload) {
        super(dataPayload);
        this.text = text;
    }

    public ChannelTextMessage(String text, List<AdamServiceActionModel> actions, DPImpl dataPayload) {
        super(actions, dataPayload);
        this.text = text;
    }

    public ChannelTextMessage(String id, String channelId, String sequence, Channel receiver, Channel sender, Date creationDate, Date readDate, MessageProperties properties, String xmppId, String text) {
        super(id, channelId, sequence, receiver, sender, creationDate, readDate, properties, xmppId);
        this.text = text;
    }

}
