/*
 * Represents a notice in a chat channel made of a description, a code and a text, optionally with
 * a payload and a list of allowed actions passed to BaseMessage. cloneMessage builds a fresh
 * notice from these three strings. equals requires both the three strings and the base fields to
 * match.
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

/**
 * T bounds the payload type accepted by the payload constructors. The notice itself never reads
 * the payload.
 */
public class ChannelNoticeMessage<T extends DataPayload> extends BaseMessage {
    public static final String TYPE = "chat_notice";
    private MessageType type = new MessageTypeImpl(TYPE,ChannelNoticeMessage.class);
    private String desc;
    private String code;
    private String text;

    public ChannelNoticeMessage(String desc, String code, String text){
        this.desc = desc;
        this.code = code;
        this.text = text;
    }

    public ChannelNoticeMessage(String desc, String code, String text, T payload) {
        super(payload);
        this.desc = desc;
        this.code = code;
        this.text = text;
    }

    public ChannelNoticeMessage(String desc, String code, String text, List<AdamServiceActionModel> allowedActions, T payload) {
        super(allowedActions,payload);
        this.desc = desc;
        this.code = code;
        this.text = text;
    }

    /**
     * Passes the shared message fields to BaseMessage and keeps desc, code and text here.
     */
    public ChannelNoticeMessage(String id, String name, String body, Channel from, Channel to, Date sendDate, Date receivedDate, MessageProperties messageProperties, String stanzaID, String desc, String code, String text) {
        super(id, name, body, from, to, sendDate, receivedDate, messageProperties, stanzaID);
        this.desc = desc;
        this.code = code;
        this.text = text;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Only desc, code and text are copied. The payload, allowed actions and base message
        // fields are not passed on.
        return new ChannelNoticeMessage(this.desc, this.code, this.text);
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so a null argument returns false without a separate check.
        // The three strings are compared first through DataChecker.equals, and super.equals runs
        // only if they all match.
        if (!(object instanceof ChannelNoticeMessage)) return false;
        ChannelNoticeMessage message = (ChannelNoticeMessage)object;
        return  DataChecker.equals(this.desc, message.getDesc()) &&
                DataChecker.equals(this.code, message.getCode()) &&
                DataChecker.equals(this.text, message.getText()) &&
                super.equals(object);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getText() {
        return text;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setText(String text) {
        this.text = text;
    }
}
