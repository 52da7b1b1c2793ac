/*
 * Delivers the list returned for a line-services request to lineServicesLiveData, or routes
 * failures to the manager's error handler. onError covers server errors. onSuccess accepts the
 * list only when the model is non-null, its status is OK and its data is non-null, and sends every
 * other case to handleResponseError together with the shared error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineservice.LineServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$258 extends WindService.WindServiceListener<BaseModel<List<LineServiceResponse>>> {
    /**
     * Must be set before either callback runs.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "fetchLineServices - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).lineServicesLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<List<LineServiceResponse>> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "fetchLineServices - success");
        // Only null data is rejected, so an empty list passes and is published as a normal result.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            // Uses setValue rather than the postValue of the basket listeners, so the value is set
            // at once on the calling thread.
            WindManagerImpl.getLiveData(windManager).lineServicesLiveData.setValue(new WindServiceResponse<>(result.getData()));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).lineServicesLiveData);
        }
    }
}
