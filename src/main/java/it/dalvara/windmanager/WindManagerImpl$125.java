/*
 * Feeds the outcome of a request returning BillingPayResultPSD2Response into the manager's
 * psd2BillingPayResult LiveData. Each callback calls setLoading with false and a label first.
 * onError sends the server error to handleServerError. onSuccess publishes the data of an OK
 * reply, and sends every other reply to handleResponseError with the error map from
 * ErrorMapManager.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.BillingPayResultPSD2Response;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$125 extends WindService.WindServiceListener<BaseModel<BillingPayResultPSD2Response>> {
    /**
     * Must point at a live manager before any callback fires, because both callbacks use it
     * without checking.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "resultPSD2BillingPayPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().psd2BillingPayResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<BillingPayResultPSD2Response> response,
                          Request request) {
        manager.setLoading(false, "resultPSD2BillingPayPayment - success");
        // For example, a non-null reply whose status is anything other than OK skips this branch
        // and is handed to the error handler instead.
        if (response != null && response.getStatus() == Status.OK) {
            manager.getLiveData().psd2BillingPayResult.setValue(new WindServiceResponse<>(response.getData()));
        }
        else {
            manager.getErrorHandler().handleResponseError(request,
                    ErrorMapManager.getInstance().getErrorMap(),
                    response, manager.getLiveData().psd2BillingPayResult);
        }
    }
}
