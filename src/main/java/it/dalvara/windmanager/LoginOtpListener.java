/*
 * Completes an OTP login. Errors pass false to setLoading and are reported by onServerError on
 * sessionResult, the same stream the other logins use. Successes pass false to setLoading and hand
 * the response and stored credential to WindManagerImpl.handleLoginResponse.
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

public class LoginOtpListener extends WindService.WindServiceListener<BaseModel<ProfileApp>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    /**
     * Read only in onSuccess; its value at that moment is passed on unchanged to
     * handleLoginResponse.
     */
    public Credential credential;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "loginOtp - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).sessionResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ProfileApp> profileOtp, Request request) {
        WindManagerImpl.setLoading(manager, false, "loginOtp - success");
        // No null or status check happens here; the possibly null profileOtp goes straight to the
        // shared login handler.
        WindManagerImpl.handleLoginResponse(manager, profileOtp, request, credential);
    }
}
