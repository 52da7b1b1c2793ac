/*
 * Manages the single stored user: checks whether one exists, loads it, saves a first one, writes
 * it again on update, and destroys the database. Every call except destroy runs one user operation
 * synchronously through realmManager. Save first runs the registered check as its own read.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmManager;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.UserDAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

public class UserDAOImpl extends AbstractDAO implements UserDAO {
    @Override
    public Boolean destroy() {
        EIMeLogger.d(TAG, "Database: destroy");
        // Uses the static RealmManager.getManager() instead of the inherited realmManager and
        // returns the result of destroyDatabase directly.
        return RealmManager.getManager().destroyDatabase();

    }

    @Override
    public Boolean isRegistered() {
        EIMeLogger.d(TAG, "Database: isRegistered");
        return realmManager.executeSync(new UserRegisteredOperation(this)).toBoolean();
    }

    @Override
    public User load() {
        EIMeLogger.d(TAG, "Database: load");
        return (User) realmManager.executeSync(new UserLoadOperation(this)).getResult();
    }

    @Override
    public Boolean save(User user) throws DaoException {
        if (!ErrorManager.check(user != null)) {
            return false;
        }

        // The check and the write run as two separate synchronous operations. If a user is already
        // stored, save throws rather than returning false.
        if (isRegistered()) {
            throw new DaoException("User already registered. Remove the current user from the system first.");
        }

        EIMeLogger.d(TAG, "Database: save user");
        return realmManager.executeSync(new UserSaveOperation(this, user)).completed();
    }

    @Override
    public Boolean updateUser(User user) {
        // Unlike save, this makes no registration check, so it writes whether or not a user is
        // stored.
        if (!ErrorManager.check(user != null)) {
            return false;
        }

        EIMeLogger.d(TAG, "Database: save user");
        return realmManager.executeSync(new UserUpdateOperation(this, user)).completed();
    }
}
