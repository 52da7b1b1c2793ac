/*
 * Represents a channel message tagged "vcard_updated" that carries avatar, nickname, status and
 * thumbnail strings. It can be built from a VcardUpdatedMessageModel, from the four strings alone,
 * or from the full base message fields plus the four strings. Unlike PacketMessage, it reports
 * itself as not volatile. Its status field is the vcard status, kept apart from the inherited
 * message status, which the full constructor takes as messageStatus.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.models.VcardUpdatedMessageModel;

import java.util.Date;

public class VcardUpdatedMessage extends MutableChannelMessage {

    public static final String TYPE = "vcard_updated";
    private String avatar;
    private String nickname;
    /**
     * This is the vcard status. The full constructor names the base message status messageStatus
     * so the two values never mix.
     */
    private String status;
    private String thumbnail;
    private MessageType type = new MessageTypeImpl<>(TYPE, VcardUpdatedMessage.class);

    /**
     * Creates the message from a vcard update model.
     *
     * @param model {@link VcardUpdatedMessageModel}
     */
    public VcardUpdatedMessage(VcardUpdatedMessageModel model) {

        // Copies the four values out of the model, so later changes to the model's fields do not
        // reach this message; a null model throws NullPointerException here.
        this.thumbnail = model.getThumbnail();
        this.nickname = model.getNickname();
        this.avatar = model.getAvatar();
        this.status = model.getStatus();
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Builds the copy through the four-string constructor, passing thumbnail, nickname, avatar
        // and status in the order that constructor expects.
        return new VcardUpdatedMessage(thumbnail, nickname, avatar, status);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public Boolean isVolatile() {
        // Returning false marks vcard updates as non-volatile, in contrast to PacketMessage.
        return false;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Sets only the vcard strings and leaves base fields to the implicit no-argument super call.
     * The parameter order is thumbnail, nickname, avatar, status, which differs from the field
     * declaration order, so callers must match it.
     */
    public VcardUpdatedMessage(String thumbnail, String nickname, String avatar, String status) {
        this.thumbnail = thumbnail;
        this.nickname = nickname;
        this.avatar = avatar;
        this.status = status;
    }

    public VcardUpdatedMessage(String id, String text, String messageStatus, Channel sender, Channel recipient,
            Date date, Date updateDate, MessageProperties properties, String extra, String thumbnail,
            String nickname, String avatar, String status) {
        // The super call has to come first under Java rules, so base fields are set before the
        // four vcard strings.
        super(id, text, messageStatus, sender, recipient, date, updateDate, properties, extra);
        this.thumbnail = thumbnail;
        this.nickname = nickname;
        this.avatar = avatar;
        this.status = status;
    }
}
