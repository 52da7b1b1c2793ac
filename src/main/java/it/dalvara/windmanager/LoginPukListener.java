/*
 * Completes a PUK login. A failure passes false to setLoading and goes to onServerError against
 * sessionResult. A success passes false to setLoading and delegates to
 * WindManagerImpl.handleLoginResponse together with the credential set on this listener.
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

public class LoginPukListener extends WindService.WindServiceListener<BaseModel<ProfileApp>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    /**
     * Assigned by the caller and used only on success, where it is forwarded to
     * handleLoginResponse as it stands at that time.
     */
    public Credential credential;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "loginPuk - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).sessionResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ProfileApp> profilePuk, Request request) {
        WindManagerImpl.setLoading(manager, false, "loginPuk - success");
        // Even a null profilePuk is passed along, leaving every outcome decision to
        // handleLoginResponse.
        WindManagerImpl.handleLoginResponse(manager, profilePuk, request, credential);
    }
}
