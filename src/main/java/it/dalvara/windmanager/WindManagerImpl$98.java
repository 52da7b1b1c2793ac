/*
 * Same flow as the payment methods refresh, but for top-up payment methods: results go to
 * topUpPaymentMethodsLiveData, which is separate from paymentMethodsLiveData, and server failures
 * reach the owner's error handler with that live data.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$98 extends WindService.WindServiceListener<RegisteredPaymentMethods> {
    public WindManagerImpl owner;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(owner, false, "refreshTopUpPaymentMethods - failure");
        WindManagerImpl.getErrorHandler(owner).handleServerError(request, error, WindManagerImpl.getLiveData(owner).topUpPaymentMethodsLiveData);
    }

    @Override
    public void onSuccess(@Nullable RegisteredPaymentMethods response, Request request) {
        WindManagerImpl.setLoading(owner, false, "refreshTopUpPaymentMethods - success");
        // A null success body is dropped without a report: no error reaches the handler, and the
        // loading flag has already been cleared.
        if (response != null) {
            WindManagerImpl.getLiveData(owner).topUpPaymentMethodsLiveData.setValue(new WindServiceResponse(response));
        }
    }
}
