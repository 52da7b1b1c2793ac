/*
 * Holds the parts of a link preview in a chat channel (title, description, image URL and filename,
 * site, and the text sent with it) as a MutableChannelMessage tagged "chat_preview_url". One
 * constructor takes only these content values. The other also passes the base message values (ids,
 * sequence, receiver and sender channels, dates, properties, xmppId) to the superclass. Cloning
 * and equality both work over the same six content fields, so a field added here must be added to
 * both constructors, cloneMessage and equals together.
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

public class ChannelPreviewUrlMessage extends MutableChannelMessage {

    public static final String TYPE = "chat_preview_url";

    /**
     * Each instance builds its own MessageTypeImpl pairing the TYPE key with this class, and
     * getType returns it unchanged.
     */
    private MessageType type = new MessageTypeImpl<>(ChannelPreviewUrlMessage.TYPE, ChannelPreviewUrlMessage.class);

    private String title;
    private String description;
    private String imageUrl;
    private String imageFilename;
    private String site;
    private String textMessage;

    public ChannelPreviewUrlMessage(String title, String description, String imageUrl, String imageFilename, String site, String textMessage) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.imageFilename = imageFilename;
        this.site = site;
        this.textMessage = textMessage;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Only the six content fields go to the copy. Base values given to the long constructor,
        // such as id, sender and dates, are not passed on.
        return new ChannelPreviewUrlMessage(title, description, imageUrl, imageFilename, site, textMessage);
    }

    @Override
    public boolean equals(Object o) {
        boolean isClassOf = false;
        // instanceof is already false for null, so the null test adds no case. An instance of a
        // subclass also passes here.
        if (o != null && (o instanceof ChannelPreviewUrlMessage)) {
            ChannelPreviewUrlMessage mm = (ChannelPreviewUrlMessage) o;
            // The superclass comparison runs first. All six content fields are compared through
            // DataChecker.equals only if it agrees, and any single mismatch leaves the result
            // false.
            if (super.equals(o)) {
                if (DataChecker.equals(title, mm.getTitle()) && DataChecker.equals(description, mm.getDescription()) && DataChecker.equals(imageUrl, mm.getImageUrl())
                    && DataChecker.equals(imageFilename, mm.getImageFilename()) && DataChecker.equals(site, mm.getSite()) && DataChecker.equals(textMessage, mm.getTextMessage())) {
                    isClassOf = true;
                }
            }
        }
        return isClassOf;
    }

    public String getDescription() {
        return description;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSite() {
        return site;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public String getTitle() {
        return title;
    }

    @Override public MessageType getType() {
        return this.type;
    }

    @Override public Boolean isVolatile() {
        return false;
    }

    public ChannelPreviewUrlMessage(String id, String channelId, String sequence, Channel receiver, Channel sender, Date creationDate, Date readDate, MessageProperties properties,
        String xmppId, String title, String description, String imageUrl, String imageFilename, String site, String textMessage) {
        // The nine base values go to MutableChannelMessage in the same order before the content
        // fields are set.
        super(id, channelId, sequence, receiver, sender, creationDate, readDate, properties, xmppId);
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.imageFilename = imageFilename;
        this.site = site;
        this.textMessage = textMessage;
    }

}
