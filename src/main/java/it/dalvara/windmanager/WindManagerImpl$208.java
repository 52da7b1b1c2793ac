/*
 * Reports the receipt-data edit request to WindManagerImpl. Both callbacks first clear the loading
 * flag with a labelled reason. A failure then goes to the error handler with the
 * editUserReceiptDataTre holder, and a success is wrapped and stored there.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$208 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "editUserReceiptDataTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).editUserReceiptDataTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "editUserReceiptDataTre - success");
        // No check is made on the response; a null body is still wrapped and set.
        WindManagerImpl.getLiveData(manager).editUserReceiptDataTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
