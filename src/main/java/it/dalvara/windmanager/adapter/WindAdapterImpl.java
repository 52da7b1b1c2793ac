/*
 * Builds both requests by copying fields straight from the Credential, with no validation or
 * transformation of its own.
 */
package it.dalvara.windmanager.adapter;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.auth.LoginRequest;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.EnrichedRequest;

public class WindAdapterImpl implements WindAdapter {


    @NonNull @Override
    public LoginRequest createLoginRequest(@NonNull Credential credential) {
        // Arguments are positional, so their order must match the LoginRequest constructor; the
        // password is taken in its decrypted form.
        return new LoginRequest(
                credential.getUsername(),
                credential.getDecryptedPassword(),
                credential.isPendingLogin()
        );
    }

    @NonNull @Override
    public EnrichedRequest createEnrichedRequest(@NonNull Credential credential) {
        // Five positional values from getToken, getTsToken, getCode, getTransientCode and
        // getTransientSecret, in the order EnrichedRequest expects.
        return new EnrichedRequest(
                credential.getToken(),
                credential.getTsToken(),
                credential.getCode(),
                credential.getTransientCode(),
                credential.getTransientSecret()
        );
    }
}
