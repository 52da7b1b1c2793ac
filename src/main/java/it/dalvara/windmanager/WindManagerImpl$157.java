/*
 * Handles the VAS services fetch: after setLoading is passed false, server failures go to
 * handleServerError and a received VasResponse is published on vasServicesLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.lineinfo.VasResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$157 extends WindService.WindServiceListener<VasResponse> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getVasServices - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).vasServicesLiveData);
    }

    @Override
    public void onSuccess(@Nullable VasResponse response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getVasServices - success");
        // A null body is dropped: nothing is published, so observers receive no new value even
        // though setLoading has already been called.
        if (response != null) {
            WindManagerImpl.getLiveData(windManager).vasServicesLiveData.setValue(new WindServiceResponse<>(response));
        }
    }
}
