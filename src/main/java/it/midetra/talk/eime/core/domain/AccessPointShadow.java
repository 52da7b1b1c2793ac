package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.device.dao.DAO;

/**
 * What AccessPoint hands out, kept here: the registered user (loaded from the device storage on
 * first use), the connection manager, and whether the SDK has been started.
 */
final class AccessPointShadow {
    private static User userInstance;
    private static ConnectionManager connectionManager;
    private static volatile boolean applicationUp;

    private AccessPointShadow() {
    }

    /** The stored user, or null while no user is registered on this device. */
    static synchronized User getUserInstance() {
        if (userInstance == null && Boolean.TRUE.equals(DAO.getInstance().getUserDAO().isRegistered())) {
            userInstance = DAO.getInstance().getUserDAO().load();
        }
        return userInstance;
    }

    /** Drops the user held in memory (the stored one stays). */
    static synchronized void clearUserInstance() {
        if (userInstance != null) {
            userInstance.clearMemory();
        }
        userInstance = null;
    }

    static synchronized ConnectionManager getConnectionManager() {
        if (connectionManager == null) {
            connectionManager = new ConnectionManagerImpl();
        }
        return connectionManager;
    }

    /** Starts the SDK: the connection manager, the stored user and the pending operations. */
    static void init() {
        getConnectionManager();
        getUserInstance();
        InternalAccessPoint.getScheduler().initScheduler();
        applicationUp = true;
    }

    static boolean isApplicationUp() {
        return applicationUp;
    }
}
