/*
 * Carries the PIN generation result to WindManagerImpl. Each callback clears the loading flag
 * first. A failure is then passed to the error handler together with the generatePinTre holder,
 * and a success is wrapped into that holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$209 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "generatePINTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).generatePinTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "generatePINTre - success");
        // The response is published as received, including null, without reading any status from
        // it.
        WindManagerImpl.getLiveData(manager).generatePinTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
