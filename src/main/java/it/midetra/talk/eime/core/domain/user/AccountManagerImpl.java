package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.AccountManager;
import it.midetra.talk.eime.core.domain.AuthorizationResult;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Prefs;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.AuthorizationRequestModel;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.RegistrationRequestModel;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;

import java.util.Date;

/**
 * The account of the device's user on the chat server: registration, log-in and authorization
 * (which create and store the user with its profile), deletion (which wipes the stored user).
 */
public class AccountManagerImpl implements AccountManager {
    static final String REGISTERED_KEY = "EIME_IS_USER_REGISTERED";
    static final String PROFILE_DONE_KEY = "EIME_HAS_USER_DONE_PROFILE_UPDATE";

    /** Makes the user with its profile at address and stores it. */
    static void _access$000(AccountManagerImpl impl, String address, String password, Result result) {
        _access$100(impl, address, password, null, result);
    }

    static void _access$100(AccountManagerImpl impl, String address, String password, String apiToken, Result result) {
        UserImpl user = new UserImpl();
        user.setPassword(password);
        user.setApiToken(apiToken);
        user.setCreationDate(new Date());
        user.setUserProfile(new UserProfile(Utils.generatePrimaryKey(), address, address, null, null, null,
                true, false, false, false, false, true, null, null));
        try {
            if (Boolean.TRUE.equals(DAO.getInstance().getUserDAO().save(user))) {
                Prefs.getPrefs().save(REGISTERED_KEY, true);
                AccessPoint.clearUser();
                if (result != null) {
                    result.success(user);
                }
                return;
            }
        } catch (DaoException e) {
            ErrorManager.exception(e);
        }
        if (result != null) {
            result.failure(null);
        }
    }

    /** Wipes the stored user and its data. */
    static void _access$200(AccountManagerImpl impl, Result result) {
        DAO.getInstance().getUserDAO().destroy();
        AccessPoint.clearUser();
        Prefs.getPrefs().save(REGISTERED_KEY, false);
        Prefs.getPrefs().save(PROFILE_DONE_KEY, false);
        if (result != null) {
            result.success(null);
        }
    }

    @Override
    public boolean isRegistered() {
        return Boolean.TRUE.equals(DAO.getInstance().getUserDAO().isRegistered());
    }

    @Override
    public void register(RegistrationRequestModel regModel, Result callback) {
        Server.getInstance().registerUser(regModel, new AccountManagerImpl$2(this, callback));
    }

    /** Logs in on the server, then stores the user of username. */
    @Override
    public void login(String username, String password, Result callback) {
        Server.getInstance().login(new AccountManagerImpl$1(this, username, password, callback));
    }

    /** Authorization is needed while no user is stored. */
    @Override
    public boolean isAuthorizationNeeded() {
        return !isRegistered();
    }

    /** Authorizes the account code; the user is stored with the token and api tokens returned. */
    @Override
    public void authorize(String code, AuthorizationRequestModel authorizationRequestModel, Result<AuthorizationResult, Object> callback) {
        Server.getInstance().authorizeUser(authorizationRequestModel, new AccountManagerImpl$4(this, code, callback));
    }

    /** Authorizes again for a new password, kept on the stored user; then reconnects. */
    @Override
    public void authorizeRefreshPassword(String code, AuthorizationRequestModel authorizationRequestModel, Result<AuthorizationResult, Object> callback) {
        Server.getInstance().authorizeUser(authorizationRequestModel, new AccountManagerImpl$3(this, callback));
    }

    /** Deletes the account on the server, disconnects, then wipes the stored user. */
    @Override
    public void delete(Result callback) {
        User user = AccessPoint.getUserInstance();
        String address = user == null || user.getUserProfile() == null ? null : user.getUserProfile().getChannelInfo().getAddress();
        Server.getInstance().deleteAccount(address, null, new AccountManagerImpl$5(this, callback));
    }

    @Override
    public boolean isProfileInitializationCompleted() {
        return Prefs.getPrefs().getBoolean(PROFILE_DONE_KEY, false);
    }

    @Override
    public void setProfileInitializationCompleted() {
        Prefs.getPrefs().save(PROFILE_DONE_KEY, true);
    }
}
