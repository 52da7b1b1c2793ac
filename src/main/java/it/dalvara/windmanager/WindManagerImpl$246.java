/*
 * Receives a reply whose body carries no payload and publishes the outcome on
 * emptyResponseLiveData. Unlike most sibling callbacks, neither method here changes the manager's
 * loading flag. Success is decided by status alone, and failures go to the manager's error handler
 * aimed at the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$246 extends WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<GenericEmptyResponse> baseResponse, Request request) {
        // Only the status decides the outcome; a missing body counts as OK. Data is not checked,
        // so null data is published on OK.
        if (baseResponse == null || baseResponse.getStatus() == Status.OK) {
            // The null guard is needed because a null wrapper also reaches this branch.
            GenericEmptyResponse data = baseResponse != null ? baseResponse.getData() : null;
            // postValue may be called from any thread; if several posts happen before the main
            // thread dispatches, observers see only the last one.
            WindManagerImpl.getLiveData(this.manager).emptyResponseLiveData.postValue(new WindServiceResponse(data));
        } else {
            // Only non-OK statuses reach this point, with a non-null wrapper.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseResponse, WindManagerImpl.getLiveData(this.manager).emptyResponseLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        // Transport failures are handled without touching the loading flag.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).emptyResponseLiveData);
    }
}
