/*
 * Receives a customer fraud-check reply and publishes its Boolean data on
 * customerCheckFraudLiveData. Both callbacks clear the loading flag first. Success needs a
 * wrapper, OK status and non-null data. Everything else, including transport failures, goes to the
 * error handler aimed at the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$252 extends WindService.WindServiceListener<BaseModel<Boolean>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<Boolean> baseResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "customerCheckFraud - success");
        // A false result still counts as success; only a null Boolean is treated as an error.
        if (baseResponse != null && baseResponse.getStatus() == Status.OK && baseResponse.getData() != null) {
            // The Boolean is wrapped and posted, so this may run off the main thread.
            WindManagerImpl.getLiveData(this.manager).customerCheckFraudLiveData.postValue(new WindServiceResponse(baseResponse.getData()));
        } else {
            // A null wrapper is passed on as null, so the handler must accept a missing body.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseResponse, WindManagerImpl.getLiveData(this.manager).customerCheckFraudLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "customerCheckFraud - failure");
        // Network or server failures are reported with the request for context.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).customerCheckFraudLiveData);
    }
}
