/*
 * Carries the payment-tool deletion result to WindManagerImpl. Both callbacks first clear the
 * loading flag with a labelled reason. A failure then goes to the error handler together with the
 * deletePaymentToolTre holder, and a success is wrapped and set there.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$204 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "deletePaymentToolTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).deletePaymentToolTre);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "deletePaymentToolTre - success");
        // A null response is wrapped too, so the holder receives a value on every success.
        WindManagerImpl.getLiveData(manager).deletePaymentToolTre.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
