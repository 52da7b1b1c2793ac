/*
 * Handles a reply whose data is a plain String and publishes it to farcMdpStringLiveData. Server
 * errors and rejected replies go to the manager's error handler with that same live data.
 * setLoading is called with false before branching in both callbacks.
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

public class WindManagerImpl$264 extends WindService.WindServiceListener<BaseModel<String>> {
    /**
     * Must be set before the callbacks run.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull final ServerErrorResponse errorResponse, final Request request) {
        WindManagerImpl.setLoading(windManager, false, "FarcMdp - success");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).farcMdpStringLiveData);
    }

    @Override
    public void onSuccess(@Nullable final BaseModel<String> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "FarcMdp - success");
        // Only null data is rejected, so an empty string with status OK is published as a success.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            WindManagerImpl.getLiveData(windManager).farcMdpStringLiveData.setValue(new WindServiceResponse<>(result.getData()));
        } else {
            // A null model reaches handleResponseError unchanged, alongside the map from
            // ErrorMapManager.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).farcMdpStringLiveData);
        }
    }
}
