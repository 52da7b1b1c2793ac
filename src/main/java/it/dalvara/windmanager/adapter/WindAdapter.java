/*
 * Turns a stored Credential into the two request objects the client sends: a login request, and an
 * enriched request carrying tokens and codes.
 */
package it.dalvara.windmanager.adapter;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.auth.LoginRequest;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.EnrichedRequest;

public interface WindAdapter {
     @NonNull LoginRequest createLoginRequest(@NonNull Credential credential);
     @NonNull EnrichedRequest createEnrichedRequest(@NonNull Credential credential);
}
