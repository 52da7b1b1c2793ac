/*
 * Receives the reply to creating a tied customer basket item, whose data is a string. When the
 * wrapper exists, the status is OK and the string is non-empty, the string is first stored in
 * BasketInfoHolder.INSTANCE and then posted on basketCreateCustomerItemTiedLiveData. Any other
 * reply, and any transport failure, goes to the error handler aimed at the same LiveData. Both
 * callbacks clear the loading flag first.
 */
package it.dalvara.windmanager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.basket.BasketInfoHolder;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$254 extends WindService.WindServiceListener<BaseModel<String>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<String> baseResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "basketCreateCustomerItemTied - success");
        // TextUtils.isEmpty treats both null and "" as empty, so an OK reply with an empty string
        // is handled as an error.
        if (baseResponse != null && baseResponse.getStatus() == Status.OK && !TextUtils.isEmpty(baseResponse.getData())) {
            // The shared holder is updated before the post, so observers that read it see the new
            // value.
            BasketInfoHolder.INSTANCE.update(baseResponse.getData());
            // postValue lets this run off the main thread, and the value reaches observers later.
            WindManagerImpl.getLiveData(this.manager).basketCreateCustomerItemTiedLiveData.postValue(new WindServiceResponse(baseResponse.getData()));
        } else {
            // On error the holder is not updated, so it keeps its previous value.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseResponse, WindManagerImpl.getLiveData(this.manager).basketCreateCustomerItemTiedLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "basketCreateCustomerItemTied - failure");
        // Failures leave BasketInfoHolder unchanged and report only to the LiveData.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).basketCreateCustomerItemTiedLiveData);
    }
}
