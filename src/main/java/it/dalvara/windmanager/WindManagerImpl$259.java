/*
 * Publishes the list of line options from a successful reply to lineOptionsLiveData. A server
 * error, a null model, a non-OK status or null data goes instead to the manager's error handler.
 * Loading is switched off with setLoading(false) before branching in both callbacks.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineservice.LineOptionResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$259 extends WindService.WindServiceListener<BaseModel<List<LineOptionResponse>>> {
    /**
     * Assigned before the request completes, since both callbacks dereference it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "fetchLineServices - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).lineOptionsLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<List<LineOptionResponse>> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "fetchLineServices - success");
        // An empty list is accepted because only null data is rejected.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            WindManagerImpl.getLiveData(windManager).lineOptionsLiveData.setValue(new WindServiceResponse<>(result.getData()));
        } else {
            // result can be null here, so handleResponseError receives the raw model, null
            // included, along with the error map from the ErrorMapManager singleton.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).lineOptionsLiveData);
        }
    }
}
