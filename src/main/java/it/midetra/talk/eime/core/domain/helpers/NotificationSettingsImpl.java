/*
 * A plain mutable holder: each setter overwrites one field, and the server-id list is only
 * appended to or emptied, never replaced.
 */
package it.midetra.talk.eime.core.domain.helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the chat notification on screen: the channel and message it shows, its id, and the
 * server ids of the messages it covers.
 */
public class NotificationSettingsImpl implements NotificationSettings {
    private String channelAddressNotification;
    private String messageNotification;
    private Integer notificationId;
    private final List<String> listMessagesServerId;

    public NotificationSettingsImpl() {
        // Every field starts null except the list, which starts as an empty ArrayList.
        this(null, null, null, new ArrayList<String>());
    }

    public NotificationSettingsImpl(String channelAddressNotification, String messageNotification, Integer notificationId, List<String> listMessagesServerId) {
        this.channelAddressNotification = channelAddressNotification;
        this.messageNotification = messageNotification;
        this.notificationId = notificationId;
        // A null list is swapped for a new empty one, so the list methods never meet null; a
        // non-null list is kept as given, not copied, so the caller and this object share its
        // changes.
        this.listMessagesServerId = listMessagesServerId != null ? listMessagesServerId : new ArrayList<String>();
    }

    @Override
    public void setChannelAddressNotification(String address) {
        this.channelAddressNotification = address;
    }

    @Override
    public String getChannelAddressNotification() {
        return channelAddressNotification;
    }

    @Override
    public void setMessageNotification(String message) {
        this.messageNotification = message;
    }

    @Override
    public String getMessageNotification() {
        return messageNotification;
    }

    @Override
    public void setNotificationId(Integer id) {
        this.notificationId = id;
    }

    @Override
    public Integer getNotificationId() {
        return notificationId;
    }

    @Override
    public void addMessageServerId(String serverId) {
        // Duplicates and null ids are appended as given; nothing checks for them.
        listMessagesServerId.add(serverId);
    }

    @Override
    public List<String> getListMessagesServerId() {
        // Returns the live list, not a copy, so changes made through it change this object's
        // state.
        return listMessagesServerId;
    }

    @Override
    public void clearListMessagesServerId() {
        listMessagesServerId.clear();
    }
}
