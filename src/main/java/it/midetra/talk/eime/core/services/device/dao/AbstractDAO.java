package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmManager;

/**
 * Base of the Realm DAOs: the shared RealmManager that runs their operations, and a log tag named
 * after the DAO.
 */
public abstract class AbstractDAO {
    protected final String TAG = getClass().getSimpleName();
    protected final RealmManager realmManager = RealmManager.getManager();
}
