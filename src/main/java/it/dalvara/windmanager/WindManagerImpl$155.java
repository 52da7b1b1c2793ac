/*
 * Handles the checkSecurityPack call: after passing false to setLoading, server failures go to
 * handleServerError and any received body goes to checkSecurityPackLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$155 extends WindService.WindServiceListener<ApiErrorWrapper> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "checkSecurityPack - onFailure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).checkSecurityPackLiveData);
    }

    @Override
    public void onSuccess(@Nullable ApiErrorWrapper response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "checkSecurityPack - onSuccess");
        // Unlike the update listeners, the ApiErrorWrapper is published as-is without checking
        // hasErrorMessage, so null or error-bearing bodies also arrive as success values.
        WindManagerImpl.getLiveData(windManager).checkSecurityPackLiveData.setValue(new WindServiceResponse<>(response));
    }

}
