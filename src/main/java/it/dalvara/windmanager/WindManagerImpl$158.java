/*
 * Handles the VAS deactivation result: setLoading is passed false first, server failures go to
 * handleServerError, and a received body is checked for an embedded API error before anything is
 * published on vasDeactivationLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.lineinfo.VasDeactivationResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$158 extends WindService.WindServiceListener<VasDeactivationResponse> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "vasDeactivation - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error,  WindManagerImpl.getLiveData(windManager).vasDeactivationLiveData);
    }

    @Override
    public void onSuccess(@Nullable VasDeactivationResponse response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "vasDeactivation - success");
        // A null body publishes nothing, so observers get no new value for this call.
        if (response != null) {
            // An API error inside a successful response goes to handleApiError; only its absence
            // counts as success, which publishes a response wrapping null.
            if (response.getApiError() != null) {
                WindManagerImpl.getErrorHandler(windManager).handleApiError(req, response.getApiError(), WindManagerImpl.getLiveData(windManager).vasDeactivationLiveData);
            } else {
                WindManagerImpl.getLiveData(windManager).vasDeactivationLiveData.setValue(new WindServiceResponse<>(null));
            }
        }
    }
}
