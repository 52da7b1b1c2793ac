package it.midetra.talk.eime.core.modules.generic.protocols.push.firebase;

import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NotificationModel
{
    /**
     * Matched by exact equality against the target channel's class, so subclasses are not ignored.
     */
    private Set<Class> ignoreSet = new HashSet<>();
    /**
     * Keyed by message type name; a type with no entry produces no local notification.
     */
    private Map<String, MessageStringifier> messageTypeStringifierMap = new HashMap<>();
    private boolean manageLocalNotification = true;
    /**
     * Null by default. When set, it sees each notification before it is posted.
     */
    private NotificationCallback notificationCallback;

    public Set<Class> getIgnoreSet()
    {
        return ignoreSet;
    }

    public Map<String, MessageStringifier> getMessageTypeStringifierMap()
    {
        return messageTypeStringifierMap;
    }

    public NotificationCallback getNotificationCallback()
    {
        return notificationCallback;
    }

    /**
     * The method to know if should set the builder and manage the notification or only send a PushNotification callback
     *
     * @return true if manage local notification or else
     */

    public boolean isManageLocalNotification()
    {
        return manageLocalNotification;
    }

    public void setManageLocalNotification(boolean manageLocalNotification)
    {
        this.manageLocalNotification = manageLocalNotification;
    }

    public void setNotificationCallback(NotificationCallback notificationCallback)
    {
        this.notificationCallback = notificationCallback;
    }
}
