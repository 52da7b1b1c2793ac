package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.RealmDAOFactory;

/**
 * Entry point to the device storage: the factory in use, the Realm one.
 */
public final class DAO {
    private static DAOFactory factory;

    private DAO() {
    }

    public static synchronized DAOFactory getInstance() {
        if (factory == null) {
            factory = new RealmDAOFactory();
        }
        return factory;
    }
}
