/*
 * Reports the top-up table request to WindManagerImpl. Each callback clears the loading flag
 * first. A failure is then passed to the error handler with the myTopUpListPopulateTableTre
 * holder, and a success is wrapped into that holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.MyTopUpListPopulateTableResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$213 extends WindService.WindServiceListener<MyTopUpListPopulateTableResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "myTopUpListPopulateTableTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).myTopUpListPopulateTableTre);
    }
    
    @Override
    public void onSuccess(@Nullable MyTopUpListPopulateTableResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "myTopUpListPopulateTableTre - success");
        // Unlike the bill-to-proof listener, which skips null lists, this one publishes whatever
        // arrives, null included.
        WindManagerImpl.getLiveData(manager).myTopUpListPopulateTableTre.setValue(new WindServiceResponse<MyTopUpListPopulateTableResponse>(response));
    }
}
