/*
 * Handles the registered payment methods refresh, clearing the loading flag first, then publishing
 * a non-null result to paymentMethodsLiveData or passing server failures to the owner's error
 * handler.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$97 extends WindService.WindServiceListener<RegisteredPaymentMethods> {
    public WindManagerImpl owner;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(owner, false, "refreshPaymentMethods - failure");
        WindManagerImpl.getErrorHandler(owner).handleServerError(request, error, WindManagerImpl.getLiveData(owner).paymentMethodsLiveData);
    }

    @Override
    public void onSuccess(@Nullable RegisteredPaymentMethods response, Request request) {
        WindManagerImpl.setLoading(owner, false, "refreshPaymentMethods - success");
        // Unlike the GDP listeners, no status is checked: any non-null response is published, and
        // a null one leaves paymentMethodsLiveData untouched.
        if (response != null) {
            WindManagerImpl.getLiveData(owner).paymentMethodsLiveData.setValue(new WindServiceResponse(response));
        }
    }
}
