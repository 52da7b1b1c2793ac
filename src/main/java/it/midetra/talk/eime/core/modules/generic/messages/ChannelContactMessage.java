/*
 * A contact card chat message ("chat_contact") holding a name, phone and email. These are fixed
 * after construction, since only getters exist. It is not volatile and clones into a new message
 * with the same three values. It is equal only to another contact message whose base fields and
 * contact fields are equal.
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

public class ChannelContactMessage extends MutableChannelMessage {
    public static final String TYPE = "chat_contact";

    private MessageType type = null;

    /**
     * Nothing here requires these to be non-null; equals compares them through DataChecker.equals.
     */
    private String name;
    private String phone;
    private String email;

    public ChannelContactMessage(String name, String phone, String email) {
        super();
        type = new MessageTypeImpl<ChannelContactMessage>(TYPE, ChannelContactMessage.class);
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    public ChannelContactMessage(String id, String senderId, String recipientId, Channel from, Channel to, Date sended, Date delivered, MessageProperties properties, String body, String name, String phone, String email) {
        super(id, senderId, recipientId, from, to, sended, delivered, properties, body);
        type = new MessageTypeImpl<ChannelContactMessage>(TYPE, ChannelContactMessage.class);
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // The copy keeps the three contact fields; ids, channels, dates and body are not passed
        // on.
        return new ChannelContactMessage(this.name, this.phone, this.email);
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object obj) {
        // A message of any other type is never equal, even when its base fields match.
        if (obj == null ||
                !(obj instanceof ChannelContactMessage))
            return false;

        ChannelContactMessage m = (ChannelContactMessage)obj;

        // All four checks must hold, starting with the base fields.
        return super.equals(obj) &&
                DataChecker.equals(this.name, m.getName()) &&
                DataChecker.equals(this.phone, m.getPhone()) &&
                DataChecker.equals(this.email, m.getEmail());
    }
}
