/*
 * Completes a home login. Failures pass false to setLoading and go to onServerError against
 * sessionResult. Successes pass false to setLoading and leave everything else to
 * WindManagerImpl.handleLoginResponse, which also receives the credential for the attempt.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.ProfileApp;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class LoginHomeListener extends WindService.WindServiceListener<BaseModel<ProfileApp>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    /**
     * Set by the caller; whatever it holds when onSuccess runs is what handleLoginResponse
     * receives, and onError never reads it.
     */
    public Credential credential;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "loginHome - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).sessionResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ProfileApp> profileHome, Request request) {
        WindManagerImpl.setLoading(manager, false, "loginHome - success");
        // The body is forwarded even when null, so handleLoginResponse sees the null case and does
        // any status checking.
        WindManagerImpl.handleLoginResponse(manager, profileHome, request, credential);
    }
}
