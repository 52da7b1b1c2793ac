/*
 * Carries the PIN top-up result to WindManagerImpl. After clearing the loading flag, it either
 * routes the failure to the error handler or publishes the wrapped response in the pinTopUpTre
 * holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.PinTopUpResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$214 extends WindService.WindServiceListener<PinTopUpResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "pinTopUpTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).pinTopUpTre);
    }
    
    @Override
    public void onSuccess(@Nullable PinTopUpResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "pinTopUpTre - success");
        // The response is published without checking it, so null also reaches the holder.
        WindManagerImpl.getLiveData(manager).pinTopUpTre.setValue(new WindServiceResponse<PinTopUpResponse>(response));
    }
}
