/*
 * Turns the reply to a basket submission into a value on the manager's basketSubmitLiveData. A
 * server error goes to the manager's error handler. A success is accepted only when its status is
 * OK and it carries data, and stored basket state is cleared before the data is posted. setLoading
 * is called with false first in both callbacks, so it runs on every path.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.basket.BasketInfoHolder;
import it.dalvara.windmanager.model.basket.BasketSubmitResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$256 extends WindService.WindServiceListener<BaseModel<BasketSubmitResponse>> {
    /**
     * Must be assigned before the request completes, since both callbacks reach the loading
     * helper, the error handler and the live data through it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "basketSubmit - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).basketSubmitLiveData);
    }

    @Override
    public void onSuccess(@Nullable final BaseModel<BasketSubmitResponse> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "basketSubmit - success");
        // A null model, a non-OK status or null data all take the error branch; for example,
        // status OK with data null is reported through handleResponseError.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            // The basket has been submitted, so its stored state is cleared
            BasketInfoHolder.Companion.reset();
            // Uses postValue, while most sibling listeners use setValue.
            WindManagerImpl.getLiveData(windManager).basketSubmitLiveData.postValue(new WindServiceResponse<>(result.getData()));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).basketSubmitLiveData);
        }
    }
}
