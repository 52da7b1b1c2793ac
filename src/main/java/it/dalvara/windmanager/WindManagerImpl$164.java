/*
 * Handles the splash-image fetch: both callbacks pass false to setLoading with a label and then
 * publish to splashImageLiveData, so observers never see an error value from this call.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.dashboard.SplashImageResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$164 extends WindService.WindServiceListener<SplashImageResponse> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getVerifyCampaign - failure");
        // On failure, publish an empty splash image instead of an error
        WindManagerImpl.getLiveData(windManager).splashImageLiveData.setValue(new WindServiceResponse<>(new SplashImageResponse()));
    }

    @Override
    public void onSuccess(@Nullable SplashImageResponse response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getVerifyCampaign - success");
        // The body is forwarded unchecked, so a null SplashImageResponse is published as a success
        // wrapping null, unlike the failure path's empty object.
        WindManagerImpl.getLiveData(windManager).splashImageLiveData.setValue(new WindServiceResponse<>(response));
    }
}
