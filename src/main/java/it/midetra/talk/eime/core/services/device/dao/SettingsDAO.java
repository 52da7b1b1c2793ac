package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.models.SettingsModel;

/**
 * What SettingsDAOImpl offers, as its callers see it.
 */
public interface SettingsDAO {
    SettingsModel load(String key);
    Boolean remove(String key);
    Boolean save(String key, String value, int type);
}
