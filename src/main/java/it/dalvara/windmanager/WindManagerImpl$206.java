/*
 * Reports the contact edit request to WindManagerImpl. Each callback clears the loading flag
 * first. A failure is then passed to the error handler with the editContactTre holder, and a
 * success is wrapped into that holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$206 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "editContactTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).editContactTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "editContactTre - success");
        // The same holder is handed to the error handler on failure and receives the wrapped
        // response on success.
        WindManagerImpl.getLiveData(manager).editContactTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
