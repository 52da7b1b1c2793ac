/*
 * Routes the result of a cancel request carrying BillingPayCancelPSD2Response into the manager's
 * psd2BillingPayCancel LiveData. setLoading with false runs first in both callbacks, so it happens
 * on every outcome. Errors and non-OK replies go to the manager's error handler together with the
 * same LiveData, while an OK reply has its data published there.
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

public class WindManagerImpl$124 extends WindService.WindServiceListener<BaseModel<BillingPayCancelPSD2Response>> {
    /**
     * Public and unset here, so whoever creates this listener must assign it before the service
     * calls back.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "cancelPSD2BillingPayPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().psd2BillingPayCancel);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<BillingPayCancelPSD2Response> response,
                          Request request) {
        manager.setLoading(false, "cancelPSD2BillingPayPayment - success");
        // The null test comes first, so getStatus is never called on null; a null response takes
        // the else branch just as a non-OK status does.
        if (response != null && response.getStatus() == Status.OK) {
            // Only getData() is published, so the status is not part of the value.
            manager.getLiveData().psd2BillingPayCancel.setValue(new WindServiceResponse<>(response.getData()));
        }
        else {
            manager.getErrorHandler().handleResponseError(request,
                    ErrorMapManager.getInstance().getErrorMap(),
                    response, manager.getLiveData().psd2BillingPayCancel);
        }
    }
}
