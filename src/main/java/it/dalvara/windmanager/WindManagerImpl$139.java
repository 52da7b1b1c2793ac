/*
 * Delivers the outcome of a request returning PayPalCancelResponse to the manager's
 * payPalTopUpCancel LiveData. Both callbacks call setLoading with false and a label first. Server
 * errors go to handleServerError. Successful calls publish the data only when the status is OK,
 * and otherwise go to handleResponseError with the shared error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topup.PayPalCancelResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$139 extends WindService.WindServiceListener<BaseModel<PayPalCancelResponse>> {
    /**
     * Assigned by the creator of this listener; both callbacks depend on it being non-null.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "cancelPayPalTopUp - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().payPalTopUpCancel);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<PayPalCancelResponse> response,
                          Request request) {
        manager.setLoading(false, "cancelPayPalTopUp - success");
        // A null reply short-circuits here before getStatus and takes the error path.
        if (response != null && response.getStatus() == Status.OK) {
            manager.getLiveData().payPalTopUpCancel.setValue(new WindServiceResponse<>(response.getData()));
        }
        else {
            manager.getErrorHandler().handleResponseError(request,
                    ErrorMapManager.getInstance().getErrorMap(),
                    response, manager.getLiveData().payPalTopUpCancel);
        }
    }
}
