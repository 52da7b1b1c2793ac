/*
 * Reports the batch top-up reactivation request to WindManagerImpl. Each callback clears the
 * loading flag first. A failure is then passed to the error handler along with the
 * batchTopUpReactivateTre holder, and a success is wrapped into that holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$200 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "batchTopUpReactivateTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).batchTopUpReactivateTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "batchTopUpReactivateTre - success");
        // There is no null check: a null response still becomes a new published value.
        WindManagerImpl.getLiveData(manager).batchTopUpReactivateTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
