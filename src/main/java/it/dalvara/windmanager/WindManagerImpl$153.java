/*
 * Handles the payment-methods update result: setLoading is passed false with a label, then
 * failures go to handleServerError and success publishes to updatePaymentMethodsLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$153 extends WindService.WindServiceListener<Void> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updatePaymentMethods - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).updatePaymentMethodsLiveData);
    }

    @Override
    public void onSuccess(@Nullable Void response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updatePaymentMethods - success");
        // The response type is Void, so there is no body to inspect; success is signalled by a
        // response wrapping null.
        WindManagerImpl.getLiveData(windManager).updatePaymentMethodsLiveData.setValue(new WindServiceResponse<>(null));
    }

}
