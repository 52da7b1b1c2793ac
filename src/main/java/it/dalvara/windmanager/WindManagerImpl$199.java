/*
 * Routes the result of the batch top-up table request back to WindManagerImpl. Both callbacks
 * clear the loading flag first. Failures then go to the error handler together with the
 * batchTopUpListPopulateTable holder, and successes are wrapped and stored in that same holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.BatchTopUpListPopulateTableResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$199 extends WindService.WindServiceListener<BatchTopUpListPopulateTableResponse> {
    /**
     * Only read here, never assigned in this class; every callback reaches the manager's helpers
     * through it.
     */
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "batchTopUpListPopulateTableTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).batchTopUpListPopulateTable);
    }
    
    @Override
    public void onSuccess(@Nullable BatchTopUpListPopulateTableResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "batchTopUpListPopulateTableTre - success");
        WindManagerImpl.getLiveData(manager).batchTopUpListPopulateTable.setValue(new WindServiceResponse<BatchTopUpListPopulateTableResponse>(response));
    }
}
