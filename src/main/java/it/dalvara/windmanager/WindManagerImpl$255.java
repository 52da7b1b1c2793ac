/*
 * Receives the reply to setting a tied basket payment method and posts its data on
 * basketPaymentMethodTiedLiveData. Both callbacks clear the loading flag first. Success requires a
 * wrapper, OK status and non-null data. Any other reply, as well as a transport failure, is passed
 * to the error handler aimed at the same LiveData.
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

public class WindManagerImpl$255 extends WindService.WindServiceListener<BaseModel<BasketPaymentResponse>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<BasketPaymentResponse> baseResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "basketPaymentMethodTied - success");
        // All three checks must hold; because they short-circuit, a null wrapper never has
        // getStatus called on it.
        if (baseResponse != null && baseResponse.getStatus() == Status.OK && baseResponse.getData() != null) {
            // postValue allows a background thread, and observers get the value on the main
            // thread.
            WindManagerImpl.getLiveData(this.manager).basketPaymentMethodTiedLiveData.postValue(new WindServiceResponse(baseResponse.getData()));
        } else {
            // A missing wrapper, a non-OK status or null data all take this path.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseResponse, WindManagerImpl.getLiveData(this.manager).basketPaymentMethodTiedLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "basketPaymentMethodTied - failure");
        // Network or server failures report to the same LiveData through handleFailure.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).basketPaymentMethodTiedLiveData);
    }
}
