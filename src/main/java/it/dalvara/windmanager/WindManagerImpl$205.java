/*
 * Delivers the account-info edit result to WindManagerImpl. After clearing the loading flag, it
 * either hands the failure to the error handler with the editAccountInfoTre holder or publishes
 * the wrapped response in it.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$205 extends WindService.WindServiceListener<BaseTreModelResponse> {
    /**
     * Never assigned in this class; every static helper call here takes it as its first argument.
     */
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "editAccountInfoTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).editAccountInfoTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "editAccountInfoTre - success");
        WindManagerImpl.getLiveData(manager).editAccountInfoTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
