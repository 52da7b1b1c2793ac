/*
 * Reports the outcome of a bill payment request on psd2BillsPaymentLiveData. On success it wraps
 * the whole BaseModel rather than its data field, so observers receive the status and the payload
 * together. Server errors and non-OK replies go to the manager's error handler. setLoading is
 * called with false first in both callbacks.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$267 extends WindService.WindServiceListener<BaseModel<PSD2BillsResult>> {
    /**
     * Assigned before the request completes, because both callbacks dereference it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "submitPSD2BillingPayPayment - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).psd2BillsPaymentLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<PSD2BillsResult> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "submitPSD2BillingPayPayment - success");
        // Only the model and its status are checked, so status OK with null data is published as a
        // success.
        if (result != null && result.getStatus() == Status.OK) {
            // The whole result is wrapped here, not result.getData().
            WindManagerImpl.getLiveData(windManager).psd2BillsPaymentLiveData.setValue(new WindServiceResponse<>(result));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).psd2BillsPaymentLiveData);
        }
    }
}
