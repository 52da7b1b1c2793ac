/*
 * Handles the credit-card billing payment submission: once loading is cleared, a non-null
 * BaseModel<PSD2BillsResult> is set on creditCardPayPaymentResult as received, without checking
 * its status or unwrapping its data. Transport failures go to the error handler for that result.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$122 extends WindService.WindServiceListener<BaseModel<PSD2BillsResult>> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final BaseModel<PSD2BillsResult> body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitCreditCardBillingPayPayment - success");
        // A null body publishes nothing and raises no error, while a body with a non-OK status is
        // still published unchanged.
        if (body != null) {
            WindManagerImpl.getLiveData(this.manager).creditCardPayPaymentResult.setValue(new WindServiceResponse<>(body));
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitCreditCardBillingPayPayment - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).creditCardPayPaymentResult);
    }
}
