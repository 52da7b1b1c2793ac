/*
 * Static entry point to the domain layer. Most getters delegate to AccessPointShadow,
 * InternalAccessPoint, FirebaseManager or TransportManager, while the registration and
 * profile-update flags are read directly from Prefs. DomainStorage is created on the first request
 * and then reused.
 */
package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.foundations.helpers.Prefs;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.FirebaseEvents;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.FirebaseManager;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.Settings;

public class AccessPoint {


    /**
     * Stays null until the first getDomainStorage call, which stores a DomainStorageImpl here;
     * later calls return that same instance.
     */
    private static DomainStorage domainStorage = null;

    public static void clearUser() {
        AccessPointShadow.clearUserInstance();
    }

    public static ConnectionManager getConnectionManager() {
        return AccessPointShadow.getConnectionManager();
    }

    public static DomainStorage getDomainStorage() {
        if (domainStorage == null)
            domainStorage = new DomainStorageImpl();
        return domainStorage;
    }

    public static FirebaseEvents getFirebaseEvents() {
        return FirebaseManager.getInstance();
    }

    public static Settings getSettings() {
        return InternalAccessPoint.getSettings();
    }

    public static User getUserInstance() {
        return AccessPointShadow.getUserInstance();
    }

    public static boolean hasUserDoneProfileUpdate() {
        // Returns false when the key has never been written.
        return Prefs.getPrefs().getBoolean("EIME_HAS_USER_DONE_PROFILE_UPDATE", false);
    }

    public static void init() {
        AccessPointShadow.init();
    }

    public static boolean isApplicationUp() {
        return AccessPointShadow.isApplicationUp();
    }

    public static boolean isUserRegistered() {
        // Also returns false when the key is absent, so a fresh install reads as unregistered.
        return Prefs.getPrefs().getBoolean("EIME_IS_USER_REGISTERED", false);
    }

    public static TransportManager transportManager() {
        return TransportManager.getInstance();
    }

}
