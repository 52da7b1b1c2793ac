/*
 * Publishes the data of a successful FarcMdp reply to farcMdpLiveData. A server error, a null
 * model, a non-OK status or null data is routed instead to the manager's error handler for that
 * same live data. Both callbacks first call setLoading with false, so the loading state is reset
 * whichever way the reply goes.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.account.FarcMdpResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$263 extends WindService.WindServiceListener<BaseModel<FarcMdpResponse>> {
    /**
     * Assigned before the request completes, because both callbacks dereference it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull final ServerErrorResponse errorResponse, final Request request) {
        WindManagerImpl.setLoading(windManager, false, "FarcMdp - success");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).farcMdpLiveData);
    }

    @Override
    public void onSuccess(@Nullable final BaseModel<FarcMdpResponse> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "FarcMdp - success");
        // All three checks must pass; status OK with null data is treated as an error.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            WindManagerImpl.getLiveData(windManager).farcMdpLiveData.setValue(new WindServiceResponse<>(result.getData()));
        } else {
            // handleResponseError is given the model even when it is null, together with the
            // shared error map.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).farcMdpLiveData);
        }
    }
}
