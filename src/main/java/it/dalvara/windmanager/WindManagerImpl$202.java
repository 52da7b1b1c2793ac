/*
 * Routes the receipt-service deactivation result to WindManagerImpl. Both paths clear the loading
 * flag before anything else. Failures then go to the error handler with the
 * deactivateReceiptServiceTre holder, and successes are wrapped and stored there.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$202 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "deactivateReceiptServiceTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).deactivateReceiptServiceTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "deactivateReceiptServiceTre - success");
        // The response, null or not, is wrapped as is; unlike listeners that compare a Status, no
        // field of it is inspected here.
        WindManagerImpl.getLiveData(manager).deactivateReceiptServiceTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
