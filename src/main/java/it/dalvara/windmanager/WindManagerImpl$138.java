/*
 * Routes the outcome of a cancel request carrying BillingPayCancelPSD2Response into the manager's
 * psd2PaymentCancel LiveData. setLoading with false runs first in both callbacks. onError then
 * passes the server error to handleServerError. onSuccess publishes the data of an OK reply, and
 * hands a null or non-OK reply to handleResponseError with the error map from ErrorMapManager.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.BillingPayCancelPSD2Response;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$138 extends WindService.WindServiceListener<BaseModel<BillingPayCancelPSD2Response>> {
    /**
     * Must hold the manager before either callback runs, since both use it unchecked.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "cancelPSD2BillingPayPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().psd2PaymentCancel);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<BillingPayCancelPSD2Response> response,
                          Request request) {
        manager.setLoading(false, "cancelPSD2BillingPayPayment - success");
        // Both conditions must hold: a non-null reply with status OK. Failing either one sends the
        // reply to the else branch.
        if (response != null && response.getStatus() == Status.OK) {
            manager.getLiveData().psd2PaymentCancel.setValue(new WindServiceResponse<>(response.getData()));
        }
        else {
            manager.getErrorHandler().handleResponseError(request,
                    ErrorMapManager.getInstance().getErrorMap(),
                    response, manager.getLiveData().psd2PaymentCancel);
        }
    }
}
