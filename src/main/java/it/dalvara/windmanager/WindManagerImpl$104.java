/*
 * Handles the PayPal billing token request: after loading is cleared, a non-null response is
 * wrapped whole, not unwrapped, into payPalBillingPayTokenResult, and server failures are handed
 * to the error handler with that result as the target.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.movements.PayPalBillingPayStepOneSubmissionResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$104 extends WindService.WindServiceListener<PayPalBillingPayStepOneSubmissionResponse> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final PayPalBillingPayStepOneSubmissionResponse body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "requestPayPalBillingPayToken - success");
        // A null body publishes nothing and reports no error; only loading ends.
        if (body != null) {
            WindManagerImpl.getLiveData(this.manager).payPalBillingPayTokenResult.setValue(new WindServiceResponse<>(body));
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "requestPayPalBillingPayToken - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).payPalBillingPayTokenResult);
    }
}
