/*
 * Publishes the result of confirming a PayPal bill payment on payPalBillsLiveData. Loading is
 * cleared on both paths, and server failures go to the error handler. On success the BaseModel is
 * wrapped whole, and its status is never inspected here.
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

public class WindManagerImpl$6 extends WindService.WindServiceListener<BaseModel<PSD2BillsResult>> {
    /**
     * Manager holding the loading flag, error handler and live data.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "confirmPayPalBillingPayPayment - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).payPalBillsLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<PSD2BillsResult> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "confirmPayPalBillingPayPayment - success");
        // Any non-null body is published, whatever its status, so observers must read the status
        // themselves.
        if (data != null) {
            WindManagerImpl.getLiveData(this.manager).payPalBillsLiveData.setValue(new WindServiceResponse<>(data));
        }
    }
}
