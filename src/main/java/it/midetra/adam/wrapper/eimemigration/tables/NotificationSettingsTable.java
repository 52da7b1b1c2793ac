/*
 * Defines a Realm-persisted notification settings row keyed by a unique identifier. It holds two
 * strings, an optional numeric id and a list of server id strings. Fields are filled by the full
 * constructor or by the setters, and Realm uses the empty constructor when it creates instances.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotificationSettingsTable extends RealmObject {

    @PrimaryKey
    private String identifier;
    private String senderNotification;
    private String messageNotification;
    /**
     * This is a boxed Integer, so it may be null; unboxing the getter's result into an int when no
     * id was set throws a NullPointerException.
     */
    private Integer notificationId;
    /**
     * This is an ordered list of strings stored in this row. A server id added twice appears
     * twice, because nothing here checks for duplicates.
     */
    private RealmList<String> messagesServerId;

    public NotificationSettingsTable() {
    }

    public NotificationSettingsTable(String identifier, String senderNotification, String messageNotification, Integer notificationId, RealmList<String> messagesServerId) {
        this.identifier = identifier;
        this.senderNotification = senderNotification;
        this.messageNotification = messageNotification;
        this.notificationId = notificationId;
        this.messagesServerId = messagesServerId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getMessageNotification() {
        return messageNotification;
    }

    public RealmList<String> getMessagesServerId() {
        return messagesServerId;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public String getSenderNotification() {
        return senderNotification;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMessageNotification(String messageNotification) {
        this.messageNotification = messageNotification;
    }

    public void setMessagesServerId(RealmList<String> messagesServerId) {
        this.messagesServerId = messagesServerId;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public void setSenderNotification(String senderNotification) {
        this.senderNotification = senderNotification;
    }
}
