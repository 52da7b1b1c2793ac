/*
 * Manages the device user's account against the chat server. Each public action calls Server with
 * a nested callback. Successful log-in and authorization then build a UserImpl with its profile in
 * _access$100 and save it through the user DAO, and only after that save is the caller's Result
 * answered. Deletion asks the server first, disconnects when connected, then _access$200 destroys
 * the stored user. Registration is read from the DAO, while two Prefs flags record registration
 * and profile completion, and AccessPoint's cached user is cleared whenever the stored user is
 * saved or wiped.
 */
package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.AccountManager;
import it.midetra.talk.eime.core.domain.AuthorizationResult;
import it.midetra.talk.eime.core.domain.ConnectionManager;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Prefs;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.AuthorizationRequestModel;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.RegistrationRequestModel;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.response.ServerBodyResponseModel;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.response.ServerResponseModel;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;

import java.util.Date;

/**
 * The account of the device's user on the chat server: registration, log-in and authorization
 * (which create and store the user with its profile), deletion (which wipes the stored user).
 */
public class AccountManagerImpl implements AccountManager {
    /**
     * Set true after the user is saved and false on wipe; isRegistered reads the DAO, not this
     * flag.
     */
    static final String REGISTERED_KEY = "EIME_IS_USER_REGISTERED";
    /**
     * Read by isProfileInitializationCompleted, which defaults to false when unset; reset to false
     * by _access$200.
     */
    static final String PROFILE_DONE_KEY = "EIME_HAS_USER_DONE_PROFILE_UPDATE";

    /** Makes the user with its profile at address and stores it. */
    static void _access$000(AccountManagerImpl impl, String address, String password, Result result) {
        // Passes no API token, so the user saved after log-in has a null apiToken.
        _access$100(impl, address, password, null, result);
    }

    /**
     * Builds and saves a new user; result gets success with that user, or failure(null) when the
     * DAO returns false or null or throws DaoException, which goes to ErrorManager first. With a
     * null result the outcome is dropped.
     */
    static void _access$100(AccountManagerImpl impl, String address, String password, String apiToken, Result result) {
        UserImpl user = new UserImpl();
        user.setPassword(password);
        user.setApiToken(apiToken);
        user.setCreationDate(new Date());
        // A freshly generated primary key identifies the profile, and address fills both of the
        // following string arguments.
        user.setUserProfile(new UserProfile(Utils.generatePrimaryKey(), address, address, null, null, null,
                true, false, false, false, false, true, null, null));
        try {
            if (Boolean.TRUE.equals(DAO.getInstance().getUserDAO().save(user))) {
                // The flag is set only after a true save; a failed save leaves it as it was.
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
        // Order: destroy on the user DAO runs first, then the cached user is cleared, then both
        // flags are reset, so profile completion must be done again by the next account. Success
        // is reported with null; this method has no failure branch of its own.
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
        // Boolean.TRUE.equals treats a null answer from the DAO as not registered.
        return Boolean.TRUE.equals(DAO.getInstance().getUserDAO().isRegistered());
    }

    @Override
    public void register(RegistrationRequestModel regModel, Result callback) {
        // The server response is handed to the caller unchanged; registration itself stores no
        // user.
        Server.getInstance().registerUser(regModel, new RegistrationCallback(this, callback));
    }

    /** Logs in on the server, then stores the user of username. */
    @Override
    public void login(String username, String password, Result callback) {
        // username and password are not sent in this call; they are kept in LoginCallback and used
        // only to build the stored user after the server answers.
        Server.getInstance().login(new LoginCallback(this, username, password, callback));
    }

    /** Authorization is needed while no user is stored. */
    @Override
    public boolean isAuthorizationNeeded() {
        return !isRegistered();
    }

    /** Authorizes the account code; the user is stored with the token and api tokens returned. */
    @Override
    public void authorize(String code, AuthorizationRequestModel authorizationRequestModel, Result<AuthorizationResult, Object> callback) {
        // code becomes the stored profile's address and the returned token the user's password.
        Server.getInstance().authorizeUser(authorizationRequestModel, new AuthorizationCallback(this, code, callback));
    }

    /** Authorizes again for a new password, kept on the stored user; then reconnects. */
    @Override
    public void authorizeRefreshPassword(String code, AuthorizationRequestModel authorizationRequestModel, Result<AuthorizationResult, Object> callback) {
        // code is not used on this path.
        Server.getInstance().authorizeUser(authorizationRequestModel, new RefreshPasswordCallback(this, callback));
    }

    /** Deletes the account on the server, disconnects, then wipes the stored user. */
    @Override
    public void delete(Result callback) {
        User user = AccessPoint.getUserInstance();
        // address is null when there is no current user or profile; it is still sent to the
        // server.
        String address = user == null || user.getUserProfile() == null ? null : user.getUserProfile().getChannelInfo().getAddress();
        Server.getInstance().deleteAccount(address, null, new DeleteAccountCallback(this, callback));
    }

    @Override
    public boolean isProfileInitializationCompleted() {
        return Prefs.getPrefs().getBoolean(PROFILE_DONE_KEY, false);
    }

    @Override
    public void setProfileInitializationCompleted() {
        Prefs.getPrefs().save(PROFILE_DONE_KEY, true);
    }

    /**
     * Two-step chain. _access$000 runs with finalAddress and password only after the first
     * step succeeds. A first-step failure goes straight to the caller.
     */
    static class LoginCallback extends Result<Object, Object> {
        public final AccountManagerImpl accountManager;
        public final String finalAddress;
        public final String password;
        public final Result result;

        public LoginCallback(AccountManagerImpl accountManagerImpl, String address, String password, Result result) {
            this.accountManager = accountManagerImpl;
            this.finalAddress = address;
            this.password = password;
            this.result = result;
        }

        /**
         * The server's answer is ignored; only the kept username and password are stored.
         */
        public void onSuccess(Object obj) {
            AccountManagerImpl._access$000(this.accountManager, this.finalAddress, this.password, new LoginStoreCallback(this));
        }

        /**
         * A failure here skips storing entirely.
         */
        public void onFail(Object obj) {
            if (this.result != null) {
                this.result.failure(obj);
            }
        }

        /**
         * Forwards the inner step's outcome to the parent's result. A null result silently drops it.
         */
        static class LoginStoreCallback extends Result<Object, Object> {
            public final LoginCallback parent;

            public LoginStoreCallback(LoginCallback parent) {
                this.parent = parent;
            }

            public void onSuccess(Object obj) {
                if (this.parent.result != null) {
                    this.parent.result.success(obj);
                }
            }

            public void onFail(Object obj) {
                if (this.parent.result != null) {
                    this.parent.result.failure(obj);
                }
            }
        }
    }

    /**
     * Passes the server response or the failure straight through to result. It does nothing when
     * no result was given.
     */
    static class RegistrationCallback extends Result<ServerResponseModel, Object> {
        public final AccountManagerImpl accountManager;
        public final Result result;

        public RegistrationCallback(AccountManagerImpl accountManagerImpl, Result result) {
            this.accountManager = accountManagerImpl;
            this.result = result;
        }

        public void onSuccess(ServerResponseModel serverResponseModel) {
            if (this.result != null) {
                this.result.success(serverResponseModel);
            }
        }

        public void onFail(Object obj) {
            if (this.result != null) {
                this.result.failure(obj);
            }
        }
    }

    /**
     * Handles re-authorization for a new password: on a successful result the returned token
     * replaces the current user's password in the DAO, and the caller hears the outcome of that
     * update before the connection is cycled.
     */
    static class RefreshPasswordCallback extends Result<AuthorizationResult, Object> {
        public final AccountManagerImpl accountManager;
        public final Result result;

        public RefreshPasswordCallback(AccountManagerImpl accountManagerImpl, Result result) {
            this.accountManager = accountManagerImpl;
            this.result = result;
        }

        public void onSuccess(AuthorizationResult authorizationResult) {
            if (authorizationResult.succeded()) {
                // The token from the response is stored as the password, as _access$100 does for a
                // first authorization.
                String token = authorizationResult.getReturnValue().getBody().getToken();
                User userInstance = AccessPoint.getUserInstance();
                // Needs a current user; the change is made on the cached instance and then
                // persisted by updateUser.
                userInstance.setPassword(token);
                boolean updateUser = DAO.getInstance().getUserDAO().updateUser(userInstance);
                // The caller is answered before the reconnect, and the reconnect runs even when
                // the update failed.
                if (this.result != null) {
                    if (updateUser) {
                        this.result.success(null);
                    } else {
                        this.result.failure(null);
                    }
                }
                // Reconnect so the new credentials are used
                AccessPoint.getConnectionManager().disconnect(new ReconnectCallback(this));
            } else if (this.result != null) {
                // A server answer that did not succeed is handed to the caller as the failure
                // value.
                this.result.failure(authorizationResult);
            }
        }

        public void onFail(Object obj) {
            if (this.result != null) {
                this.result.failure(obj);
            }
        }

        /**
         * Connects again only after disconnect succeeds; if disconnect fails the connection is
         * left as is and nobody is told.
         */
        static class ReconnectCallback extends Result<Object, Object> {
            public final RefreshPasswordCallback parent;

            public ReconnectCallback(RefreshPasswordCallback parent) {
                this.parent = parent;
            }

            public void onSuccess(Object obj) {
                AccessPoint.getConnectionManager().connect();
            }

            public void onFail(Object obj) {
            }
        }
    }

    /**
     * Handles first authorization; node holds the code given to authorize.
     */
    static class AuthorizationCallback extends Result<AuthorizationResult, Object> {
        public final AccountManagerImpl accountManager;
        public final String node;
        public final Result result;

        public AuthorizationCallback(AccountManagerImpl accountManagerImpl, String node, Result result) {
            this.accountManager = accountManagerImpl;
            this.node = node;
            this.result = result;
        }

        public void onSuccess(AuthorizationResult authorizationResult) {
            // On success, the token and the joined API tokens go to _access$100 with node. The
            // caller is answered only from that callback.
            if (authorizationResult.succeded()) {
                ServerBodyResponseModel body = authorizationResult.getReturnValue().getBody();
                // Example: apiToken "a1" and refresh token "r2" are stored as "a1|r2"; a null part
                // becomes the text "null" through string concatenation.
                String token = body.getToken();
                // API token and refresh token are stored together, separated by "|"
                AccountManagerImpl._access$100(this.accountManager, this.node, token, body.getApiToken() + "|" + body.getApiRefreshToken(), new AuthorizationStoreCallback(this, authorizationResult));
                return;
            }
            // A result that did not succeed is reported as failure(null), without the result
            // itself.
            if (this.result != null) {
                this.result.failure(null);
            }
        }

        public void onFail(Object obj) {
            if (this.result != null) {
                this.result.failure(obj);
            }
        }

        /**
         * On a successful save the caller receives the original AuthorizationResult, not the saved
         * user; a failed save passes the store's failure value on.
         */
        static class AuthorizationStoreCallback extends Result<Object, Object> {
            public final AuthorizationResult authorizationResult;
            public final AuthorizationCallback authorizationCallback;

            public AuthorizationStoreCallback(AuthorizationCallback authorizationCallback, AuthorizationResult authorizationResult) {
                this.authorizationCallback = authorizationCallback;
                this.authorizationResult = authorizationResult;
            }

            public void onSuccess(Object obj) {
                if (this.authorizationCallback.result != null) {
                    this.authorizationCallback.result.success(this.authorizationResult);
                }
            }

            public void onFail(Object obj) {
                if (this.authorizationCallback.result != null) {
                    this.authorizationCallback.result.failure(obj);
                }
            }
        }
    }

    /**
     * Runs after the server accepted deletion. When connected, the wipe waits for disconnect to
     * succeed; otherwise it happens at once.
     */
    static class DeleteAccountCallback extends Result<Object, Object> {
        public final AccountManagerImpl accountManager;
        public final Result result;

        public DeleteAccountCallback(AccountManagerImpl accountManagerImpl, Result result) {
            this.accountManager = accountManagerImpl;
            this.result = result;
        }

        public void onSuccess(Object obj) {
            if (AccessPoint.getConnectionManager().getStatus() == ConnectionManager.ConnectionStatus.CONNECTED) {
                AccessPoint.getConnectionManager().disconnect(new WipeUserCallback(this));
            } else {
                AccountManagerImpl._access$200(this.accountManager, this.result);
            }
        }

        public void onFail(Object obj) {
            if (this.result != null) {
                // A server failure is reported with a fixed message instead of the server's value,
                // and nothing local is wiped.
                this.result.failure("FIREBASE FAIL");
            }
        }

        static class WipeUserCallback extends Result<Object, Object> {
            public final DeleteAccountCallback parent;

            public WipeUserCallback(DeleteAccountCallback parent) {
                this.parent = parent;
            }

            public void onSuccess(Object obj) {
                AccountManagerImpl._access$200(this.parent.accountManager, this.parent.result);
            }

            /**
             * If disconnect fails the stored user stays and the caller gets a fixed message.
             */
            public void onFail(Object obj) {
                if (this.parent.result != null) {
                    this.parent.result.failure("Connection DISCONNECT FAIL");
                }
            }
        }
    }
}
