/*
 * Receives a 3DS init reply and publishes its data on threeDsInitLiveData. Both callbacks clear
 * the loading flag first. An OK status posts the data, and every other status, or a transport
 * failure, goes to the error handler aimed at the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.offers.ThreeDsInitResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$250 extends WindService.WindServiceListener<BaseModel<ThreeDsInitResponse>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<ThreeDsInitResponse> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "threeDsInit  - falliure");
        // Only the status is checked here, so an OK reply with null data posts a response that
        // wraps null.
        if (baseModel.getStatus() == Status.OK) {
            // postValue hands the value to the main thread, so this callback can run on any
            // thread.
            WindManagerImpl.getLiveData(this.manager).threeDsInitLiveData.postValue(new WindServiceResponse(baseModel.getData()));
        } else {
            // Non-OK statuses, WARNING included, are reported through the error handler with the
            // shared error map.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseModel, WindManagerImpl.getLiveData(this.manager).threeDsInitLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "threeDsInit - succes");
        // The loading flag is cleared before the failure is passed on for mapping.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).threeDsInitLiveData);
    }
}
