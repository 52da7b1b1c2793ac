/*
 * Receives a landline encrypted-token reply and publishes the token string on
 * landlineEncryptedTokenLiveData. Both callbacks clear the loading flag first. A reply succeeds
 * only when it has a wrapper, OK status and a non-null string. Anything else, and any transport
 * failure, is sent to the error handler aimed at the same LiveData.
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

public class WindManagerImpl$247 extends WindService.WindServiceListener<BaseModel<String>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<String> baseResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "landlineEncryptedToken - success");
        // Short-circuit order keeps the null wrapper from being dereferenced; an empty string
        // still passes, because only null is rejected.
        if (baseResponse == null || baseResponse.getStatus() != Status.OK || baseResponse.getData() == null) {
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseResponse, WindManagerImpl.getLiveData(this.manager).landlineEncryptedTokenLiveData);
        } else {
            // Only the token string is wrapped and published, and setValue requires the main
            // thread.
            WindManagerImpl.getLiveData(this.manager).landlineEncryptedTokenLiveData.setValue(new WindServiceResponse(baseResponse.getData()));
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "landlineEncryptedToken - failure");
        // Failures carry a ServerErrorResponse rather than a BaseModel, so handleFailure is used
        // here.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).landlineEncryptedTokenLiveData);
    }
}
