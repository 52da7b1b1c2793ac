/*
 * Receives the tied-payment-method reply and publishes it on tiedPaymentMethodLiveData. Both
 * callbacks clear the loading flag first. The payment method is published only when the wrapper
 * exists, the status is OK and the data is non-null. Otherwise, or on a transport failure, the
 * error handler receives the reply and the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.tied.TiedPaymentMethod;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$253 extends WindService.WindServiceListener<BaseModel<TiedPaymentMethod>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<TiedPaymentMethod> baseResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getTiedPaymentMethod - success");
        // Evaluation stops at the first false check, so a null wrapper never reaches getStatus.
        if (baseResponse != null && baseResponse.getStatus() == Status.OK && baseResponse.getData() != null) {
            // setValue delivers at once but must be called on the main thread, unlike postValue in
            // neighbouring callbacks.
            WindManagerImpl.getLiveData(this.manager).tiedPaymentMethodLiveData.setValue(new WindServiceResponse(baseResponse.getData()));
        } else {
            // This covers a missing wrapper, any non-OK status, or OK with no data.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseResponse, WindManagerImpl.getLiveData(this.manager).tiedPaymentMethodLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getTiedPaymentMethod -failure");
        // Failures are routed through handleFailure with the ServerErrorResponse.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).tiedPaymentMethodLiveData);
    }
}
