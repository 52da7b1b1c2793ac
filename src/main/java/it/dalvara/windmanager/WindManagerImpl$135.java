/*
 * Writes the outcome of a request returning PSD2BillsResult into the manager's
 * payPalAgreementBillingPayPayment LiveData. Both callbacks first call setLoading with false.
 * onError then passes the server error to handleServerError. onSuccess performs no status check
 * and publishes any non-null reply whole.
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

public class WindManagerImpl$135 extends WindService.WindServiceListener<BaseModel<PSD2BillsResult>> {
    /**
     * Must be assigned before any callback runs.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitPayPalAgreementBillingPayPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().payPalAgreementBillingPayPayment);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<PSD2BillsResult> response,
                          Request request) {
        manager.setLoading(false, "submitPayPalAgreementBillingPayPayment - success");
        // A null reply publishes nothing and leaves the LiveData's value as it was; any non-null
        // reply is wrapped whole, status included.
        if (response != null) {
            manager.getLiveData().payPalAgreementBillingPayPayment.setValue(new WindServiceResponse<>(response));
        }
    }
}
