/*
 * Holds an HTML string as a persistent chat_html message built on BaseMessage. The constructors
 * differ in what they pass to BaseMessage: nothing, a payload, action models with a payload, or
 * the full message metadata. html is the only field this class adds, and it can be replaced
 * through setHtml.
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

public class ChannelHtmlMessage<T extends DataPayload> extends BaseMessage {

    public static final String TYPE = "chat_html";

    private MessageType type = new MessageTypeImpl<>(TYPE, ChannelHtmlMessage.class);

    private String html;

    public ChannelHtmlMessage(String html) {
        this.html = html;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    /**
     * The copy is made from html alone, so the payload, action models and metadata passed to the
     * other constructors do not reach it.
     */
    @Override
    public ChannelMessage cloneMessage() {
        return new ChannelHtmlMessage<>(this.html);
    }

    /**
     * Equal only when the other object is a ChannelHtmlMessage, the inherited comparison succeeds
     * and DataChecker.equals holds for the two html strings. A null argument fails the instanceof
     * test and gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChannelHtmlMessage)) return false;
        ChannelHtmlMessage compare = (ChannelHtmlMessage) obj;
        boolean isEquals = true;
        isEquals = (super.equals(obj) && DataChecker.equals(html, compare.getHtml()));
        return isEquals;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public ChannelHtmlMessage(String html, T payload) {
        super(payload);
        this.html = html;
    }

    public ChannelHtmlMessage(String html, List<AdamServiceActionModel> adamServiceActionModels, T payload) {
        super(adamServiceActionModels, payload);
        this.html = html;
    }

    public ChannelHtmlMessage(String id, String sender, String recipient, Channel fromChannel, Channel toChannel, Date createdAt, Date updatedAt, MessageProperties messageProperties, String requestId, String html) {
        super(id, sender, recipient, fromChannel, toChannel, createdAt, updatedAt, messageProperties, requestId);
        this.html = html;
    }
}
