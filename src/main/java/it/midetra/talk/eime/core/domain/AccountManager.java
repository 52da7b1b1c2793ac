/*
 * Contract for the account lifecycle: registration, login, code-based authorization,
 * password-refresh authorization, deletion and profile-initialization state. Asynchronous
 * operations report back through Result callbacks, and both authorize variants deliver an
 * AuthorizationResult.
 */
package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.AuthorizationRequestModel;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.RegistrationRequestModel;

public interface AccountManager {

    boolean isRegistered();

    void register(RegistrationRequestModel regModel, Result callback);

    void login(String username, String password, Result callback);

    boolean isAuthorizationNeeded();

    void authorize(String code, AuthorizationRequestModel authorizationRequestModel, Result<AuthorizationResult, Object> callback);

    void authorizeRefreshPassword(String code, AuthorizationRequestModel authorizationRequestModel, Result<AuthorizationResult, Object> callback);

    void delete(Result callback);

    boolean isProfileInitializationCompleted();

    /**
     * Takes no argument, so this contract can only mark the profile as initialized and never clear
     * the flag.
     */
    void setProfileInitializationCompleted();

}
