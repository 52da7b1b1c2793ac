/*
 * Holds notification data for a channel address: message text, an integer notification id, and a
 * list of server message ids that is appended to and cleared.
 */
package it.midetra.talk.eime.core.domain.helpers;

import java.util.List;

public interface NotificationSettings {
    void setChannelAddressNotification(final String address);

    String getChannelAddressNotification();

    void setMessageNotification(final String message);

    String getMessageNotification();

    void setNotificationId(final Integer id);

    Integer getNotificationId();

    void addMessageServerId(final String serverId);

    List<String> getListMessagesServerId();

    void clearListMessagesServerId();
}
