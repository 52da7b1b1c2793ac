/*
 * Reads, deletes and writes single key-value settings rows. Each DAO method builds one operation
 * object from itself and its arguments, runs it synchronously through the inherited realmManager,
 * and turns the outcome into a SettingsModel or a Boolean.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.models.SettingsModel;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.SettingsDAO;

public class SettingsDAOImpl extends AbstractDAO implements SettingsDAO {
    @Override
    public SettingsModel load(String key) {
        EIMeLogger.d(TAG, "Database: load");
        // Casts whatever getResult returns. A key with no stored row yields null, not an
        // exception.
        return (SettingsModel) realmManager.executeSync(new SettingsLoadOperation(this, key)).getResult();
    }

    @Override
    public Boolean remove(String key) {
        return realmManager.executeSync(new SettingsRemoveOperation(this, key)).completed();
    }

    @Override
    public Boolean save(String key, String value, int type) {
        if (!ErrorManager.check(key != null)) {
            return false;
        }

        EIMeLogger.d(TAG, "Database: save settings");
        return realmManager.executeSync(new SettingsSaveOperation(this, key, value, type)).completed();
    }

}
