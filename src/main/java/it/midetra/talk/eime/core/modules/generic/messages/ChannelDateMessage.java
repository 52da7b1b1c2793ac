/*
 * A date message ("chat_date") that carries a text value and a DateType naming a date, time or
 * datetime, single or as a range. The constructors mirror BaseMessage: plain, with payload, with
 * actions and payload, or with the full routing fields. DateType converts between constants and
 * lowercase strings such as "date_range". The value is stored as given; nothing here parses it
 * against the DateType.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import androidx.annotation.NonNull;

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

public class ChannelDateMessage<T extends DataPayload> extends BaseMessage {
    public static final String TYPE = "chat_date";

    private MessageType type = null;

    /**
     * Raw text; no format tied to dateType is enforced here.
     */
    private String value;
    /**
     * Changeable through its setter, unlike the message type.
     */
    private DateType dateType;

    public ChannelDateMessage(String value, DateType dateType) {
        super();
        type = new MessageTypeImpl<>(TYPE, ChannelDateMessage.class);
        this.value = value;
        this.dateType = dateType;
    }

    public ChannelDateMessage(String value, DateType dateType, List<AdamServiceActionModel> adamActions, T payload) {
        super(adamActions, payload);
        type = new MessageTypeImpl<>(TYPE, ChannelDateMessage.class);
        this.value = value;
        this.dateType = dateType;
    }

    /**
     * Payload only, so adamActions stays null.
     */
    public ChannelDateMessage(String value, DateType dateType, T payload) {
        super(payload);
        type = new MessageTypeImpl<>(TYPE, ChannelDateMessage.class);
        this.value = value;
        this.dateType = dateType;
    }

    public ChannelDateMessage(String id, String senderId, String recipientId, Channel from, Channel to, Date sended, Date delivered, MessageProperties properties, String body, String value, DateType dateType) {
        super(id, senderId, recipientId, from, to, sended, delivered, properties, body);
        type = new MessageTypeImpl<>(TYPE, ChannelDateMessage.class);
        this.value = value;
        this.dateType = dateType;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Uses the two-argument constructor, so the copy keeps value and dateType but not the
        // payload or actions.
        return new ChannelDateMessage(this.value, this.dateType);
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public DateType getDateType() {
        return dateType;
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument also returns false here, since instanceof is false for null.
        if (!(obj instanceof ChannelDateMessage))
            return false;

        ChannelDateMessage m = (ChannelDateMessage)obj;

        // Compares this class's own fields first, then the base fields.
        boolean equals = DataChecker.equals(this.value, m.getValue()) &&
                DataChecker.equals(this.dateType, m.getDateType());

        return super.equals(obj) && equals;
    }

    /**
     * Each constant keeps the lowercase name that fromString matches and toString returns.
     */
    public enum DateType {
        DATETIME            ("datetime"),
        DATE                ("date"),
        TIME                ("time"),
        DATETIME_RANGE      ("datetime_range"),
        DATE_RANGE          ("date_range"),
        TIME_RANGE          ("time_range");

        private String dateType = null;

        private DateType(String dateType) {
            this.dateType = dateType;
        }

        /**
         * Compares without regard to case, so "DATE_RANGE" and "date_range" both give DATE_RANGE;
         * an unknown name or null gives null.
         */
        public static DateType fromString(String dateType) {
            DateType[] dateTypes = DateType.values();

            for(DateType mDateType: dateTypes) {
                if(mDateType.dateType.equalsIgnoreCase(dateType)) {
                    return mDateType;
                }
            }

            return null;
        }

        @NonNull
        @Override
        public String toString() {
            // For example, TIME_RANGE gives "time_range".
            return dateType;
        }
    }
}
