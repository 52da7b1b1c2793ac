/*
 * Handles the disconnectFb result: both callbacks pass false to setLoading with a label, then
 * failures go to handleServerError and success publishes to disconnectFbLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$16 extends WindService.WindServiceListener<Void> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "disconnectFb - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).disconnectFbLiveData);
    }

    @Override
    public void onSuccess(@Nullable Void response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "disconnectFb - success");
        // With a Void response there is nothing to forward, so success is a response wrapping
        // null.
        WindManagerImpl.getLiveData(windManager).disconnectFbLiveData.setValue(new WindServiceResponse<>(null));
    }

}
