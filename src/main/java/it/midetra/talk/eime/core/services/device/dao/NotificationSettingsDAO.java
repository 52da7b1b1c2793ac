package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.domain.helpers.NotificationSettings;

/**
 * What NotificationSettingsDAOImpl offers, as its callers see it.
 */
public interface NotificationSettingsDAO {
    Boolean delete(String channelAddress);
    NotificationSettings load(String channelAddress);
    Boolean save(NotificationSettings notificationSettings);
}
