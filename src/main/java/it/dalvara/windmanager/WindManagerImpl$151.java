/*
 * Handles the e-conto traffic-detail update: after setLoading is passed false, server failures go
 * to handleServerError and a body with an error message goes to handleApiError, all against
 * updateEcontoDetailTrafficLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$151 extends WindService.WindServiceListener<ApiErrorWrapper> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateEcontoDetailTraffic - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).updateEcontoDetailTrafficLiveData);
    }

    @Override
    public void onSuccess(@Nullable ApiErrorWrapper response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateEcontoDetailTraffic - success");
        if (response != null && response.hasErrorMessage()) {
            WindManagerImpl.getErrorHandler(windManager).handleApiError(req, response.getError(), WindManagerImpl.getLiveData(windManager).updateEcontoDetailTrafficLiveData);
        } else {
            // Reached when the body is null or hasErrorMessage is false; the published value is
            // whatever getError returns then, or null for a null body, e.g. a null response yields
            // a WindServiceResponse wrapping null.
            WindManagerImpl.getLiveData(windManager).updateEcontoDetailTrafficLiveData.setValue(new WindServiceResponse<>(response != null ? response.getError() : null));
        }
    }

}
