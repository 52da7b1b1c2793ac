/*
 * Handles the e-conto update result: each callback passes false to setLoading with a failure or
 * success label, then writes to updateEcontoLiveData. Transport failures go through
 * handleServerError, while a received body is judged by its status before being published or
 * handed to handleResponseError.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$150 extends WindService.WindServiceListener<BaseModel<Void>> {
    /**
     * Read on every path, so it must be set before the service invokes either callback.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateEconto - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).updateEcontoLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<Void> response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateEconto - success");
        // Only a non-null response with status OK is published as success; anything else goes to
        // handleResponseError with the shared error map.
        if(response != null && response.getStatus() == Status.OK) {
            // The payload type is Void, so getData can only yield null; success therefore
            // publishes a response wrapping null.
            WindManagerImpl.getLiveData(windManager).updateEcontoLiveData.setValue(new WindServiceResponse<>(response.getData()));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(req, ErrorMapManager.getInstance().getErrorMap(), response, WindManagerImpl.getLiveData(windManager).updateEcontoLiveData);
        }
    }

}
