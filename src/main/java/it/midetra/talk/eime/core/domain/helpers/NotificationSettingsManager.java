/*
 * Passes loading, saving and deleting of notification settings to the NotificationSettingsDAOImpl
 * singleton and returns its result unchanged, keeping no state of its own. Loading and deleting
 * are keyed by a string notification id, while saving takes the whole settings object.
 */
package it.midetra.talk.eime.core.domain.helpers;

import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.NotificationSettingsDAOImpl;

public class NotificationSettingsManager{

    private final static NotificationSettingsManager instance = new NotificationSettingsManager();

    public static NotificationSettingsManager getInstance() {
        return instance;
    }

    public Boolean deleteNotificationSettings(final String notificationId) {
        return NotificationSettingsDAOImpl.getInstance().delete(notificationId);
    }

    public NotificationSettings loadNotificationSettings(final String notificationId){
        return NotificationSettingsDAOImpl.getInstance().load(notificationId);
    }

    public Boolean saveNotificationSettings(final NotificationSettings settings) {
        return NotificationSettingsDAOImpl.getInstance().save(settings);
    }
}
