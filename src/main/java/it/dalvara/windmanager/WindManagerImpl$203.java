/*
 * Reports the delete-contact request to WindManagerImpl. Each callback clears the loading flag. A
 * failure is then routed to the error handler with the deleteContactTre holder, and a success is
 * wrapped into that holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$203 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "deleteContactTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).deleteContactTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "deleteContactTre - success");
        // Success is decided by the service layer alone; the body is published without checking
        // its contents.
        WindManagerImpl.getLiveData(manager).deleteContactTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
