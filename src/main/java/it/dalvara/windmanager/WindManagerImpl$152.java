/*
 * Handles the updateCidPec result with the same routing as the other ApiErrorWrapper listeners:
 * setLoading is passed false first, server failures go to handleServerError and bodies whose
 * hasErrorMessage is true go to handleApiError, all on updateCidPecLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$152 extends WindService.WindServiceListener<ApiErrorWrapper> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateCidPec - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).updateCidPecLiveData);
    }

    @Override
    public void onSuccess(@Nullable ApiErrorWrapper response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateCidPec - success");
        if (response != null && response.hasErrorMessage()) {
            WindManagerImpl.getErrorHandler(windManager).handleApiError(req, response.getError(), WindManagerImpl.getLiveData(windManager).updateCidPecLiveData);
        } else {
            // Success path: a non-null body without an error message publishes its getError value,
            // and a null body publishes null rather than being treated as a failure.
            WindManagerImpl.getLiveData(windManager).updateCidPecLiveData.setValue(new WindServiceResponse<>(response != null ? response.getError() : null));
        }
    }

}
