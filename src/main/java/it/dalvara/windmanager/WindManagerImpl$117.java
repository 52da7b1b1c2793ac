/*
 * Handles the SME billing-account top-up submission: loading is cleared first, a non-null
 * TopUpSubmissionResponse is set whole on topUpPaymentResult, and transport failures go to the
 * error handler for that result. The billing-account top-up callback writes the same
 * topUpPaymentResult, so both submissions report through one result.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$117 extends WindService.WindServiceListener<TopUpSubmissionResponse> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final TopUpSubmissionResponse body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitBillingAccountSmeTopUpPayment - success");
        // A null body publishes nothing and raises no error.
        if (body != null) {
            WindManagerImpl.getLiveData(this.manager).topUpPaymentResult.setValue(new WindServiceResponse<>(body));
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitBillingAccountSmeTopUpPayment - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).topUpPaymentResult);
    }
}
