/*
 * Delivers the payment-method reply to paymentMethodTiedLiveData. A success needs a non-null
 * model, status OK and non-null data. Other replies and server errors go to the manager's error
 * handler with the same live data. setLoading is called with false before branching.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.basket.BasketPaymentResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$268 extends WindService.WindServiceListener<BaseModel<BasketPaymentResponse>> {
    /**
     * Must be set before the callbacks fire.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "savePaymentMethodTied - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).paymentMethodTiedLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<BasketPaymentResponse> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "savePaymentMethodTied - success");
        // Status OK with null data is reported as an error and not posted.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            // Uses postValue, as the basket listeners do, while most other listeners use setValue.
            WindManagerImpl.getLiveData(windManager).paymentMethodTiedLiveData.postValue(new WindServiceResponse<>(result.getData()));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).paymentMethodTiedLiveData);
        }
    }
}
