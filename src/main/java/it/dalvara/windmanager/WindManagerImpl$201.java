/*
 * Delivers the PIN change request's outcome to WindManagerImpl, clearing the loading flag under a
 * changePINTre label. It then either routes the failure to the error handler or publishes the
 * response to the changePin holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$201 extends WindService.WindServiceListener<BaseTreModelResponse> {
    /**
     * Read by both callbacks and never assigned here; it is this listener's only link to the
     * manager's state.
     */
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "changePINTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).changePin);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "changePINTre - success");
        WindManagerImpl.getLiveData(manager).changePin.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
