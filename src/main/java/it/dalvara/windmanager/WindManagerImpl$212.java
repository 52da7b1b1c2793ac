/*
 * Routes the card save result to WindManagerImpl. After clearing the loading flag, it either sends
 * the failure to the error handler with the myCardSaveTre holder or publishes the wrapped response
 * there.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$212 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "myCardSaveTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).myCardSaveTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "myCardSaveTre - success");
        // The response is wrapped as received, with no status check; a null body still produces a
        // new value.
        WindManagerImpl.getLiveData(manager).myCardSaveTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
