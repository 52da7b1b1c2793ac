/*
 * Handles the generic VAS deactivation result on genericVasDeactivationLiveData: setLoading is
 * passed false, transport failures go to handleServerError, and a received BaseModel is judged by
 * its status.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$159 extends WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "vasDeactivation - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).genericVasDeactivationLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<GenericEmptyResponse> response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "vasDeactivation - success");
        if (response != null && response.getStatus() == Status.OK) {
            // Only status OK counts as success; the GenericEmptyResponse payload is never read and
            // a response wrapping null is published instead.
            WindManagerImpl.getLiveData(windManager).genericVasDeactivationLiveData.setValue(new WindServiceResponse<>(null));
        } else {
            // Covers both a null body and any non-OK status, passing the body, possibly null,
            // together with the shared error map from ErrorMapManager.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(req, ErrorMapManager.getInstance().getErrorMap(), response, WindManagerImpl.getLiveData(windManager).genericVasDeactivationLiveData);
        }
    }
}
