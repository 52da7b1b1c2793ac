/*
 * Handles the reply to the basket document request. A non-empty string in the data field is stored
 * in BasketInfoHolder and then posted to basketDocumentTiedLiveData. Anything else, or a server
 * error, goes to the manager's error handler, and setLoading is called with false first in both
 * callbacks.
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

public class WindManagerImpl$257 extends WindService.WindServiceListener<BaseModel<String>> {
    /**
     * Set before the call completes, because both callbacks go through it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "basketDocumentTied - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).basketDocumentTiedLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<String> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "basketDocumentTied - success");
        // TextUtils.isEmpty treats null and "" alike, so status OK with data "" is reported as an
        // error and nothing is stored.
        if (result != null && result.getStatus() == Status.OK && !TextUtils.isEmpty(result.getData())) {
            // The holder is updated before the value is posted, so it already holds the new string
            // when observers receive it.
            BasketInfoHolder.Companion.update(result.getData());
            WindManagerImpl.getLiveData(windManager).basketDocumentTiedLiveData.postValue(new WindServiceResponse<>(result.getData()));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).basketDocumentTiedLiveData);
        }
    }
}
