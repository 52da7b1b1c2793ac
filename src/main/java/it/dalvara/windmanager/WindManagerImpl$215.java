/*
 * Reports the card revocation request to WindManagerImpl. Both callbacks clear the loading flag
 * first. A failure then goes to the error handler with the revokeCardTre holder, and a success is
 * wrapped and set in that holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$215 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "revokeCardTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).revokeCardTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "revokeCardTre - success");
        // A null response is wrapped and published too; nothing here inspects its contents.
        WindManagerImpl.getLiveData(manager).revokeCardTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
