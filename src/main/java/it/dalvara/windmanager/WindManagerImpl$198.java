/*
 * Reports the result of the batch top-up delete request to WindManagerImpl. Both callbacks clear
 * the loading flag with a labelled reason. Failures then go to the manager's error handler, and
 * successes are published in the batchTopUpDeleteTre holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$198 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "batchTopUpDeleteTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).batchTopUpDeleteTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "batchTopUpDeleteTre - success");
        // A null response is not filtered out; it is wrapped and published like any other.
        WindManagerImpl.getLiveData(manager).batchTopUpDeleteTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
