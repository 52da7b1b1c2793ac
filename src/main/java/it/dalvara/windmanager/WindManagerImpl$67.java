/*
 * Handles the response to sending an OTP and publishes it on otpLiveData. Both callbacks clear
 * loading with the same label on either outcome. A server failure goes to the error handler. An OK
 * body has its empty payload unwrapped and published. A null or non-OK body goes through the
 * shared error map.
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

public class WindManagerImpl$67 extends WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> {
    /**
     * Manager supplying the loading flag, error handler and live data.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "postSendOtp");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).otpLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<GenericEmptyResponse> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "postSendOtp");
        // Only an OK status reaches the publish branch. For example, a WARNING body is handled as
        // an error.
        if (data != null && data.getStatus() == Status.OK) {
            // Publishes with postValue, whereas the sibling listeners call setValue.
            WindManagerImpl.getLiveData(this.manager).otpLiveData.postValue(new WindServiceResponse<>(data.getData()));
        } else {
            WindManagerImpl.getErrorHandler(this.manager).handleErrorMap(request, ErrorMapManager.getInstance().getErrorMap(), data, WindManagerImpl.getLiveData(this.manager).otpLiveData);
        }
    }
}
