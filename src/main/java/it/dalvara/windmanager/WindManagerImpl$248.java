/*
 * Receives the premium-chat check reply and publishes it on premiumChatLiveData. Neither callback
 * touches the loading flag. Any non-null reply is published whole, whatever its status, while a
 * null reply or a transport failure goes to the error handler aimed at the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.offers.CheckPremiumChatResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$248 extends WindService.WindServiceListener<BaseModel<CheckPremiumChatResponse>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<CheckPremiumChatResponse> baseResponse, Request request) {
        if (baseResponse != null) {
            // The whole BaseModel is wrapped, not getData, so observers must read the status and
            // data themselves; a FAIL status is published here too.
            WindManagerImpl.getLiveData(this.manager).premiumChatLiveData.setValue(new WindServiceResponse(baseResponse));
        } else {
            // Null is passed as the body because the wrapper itself is missing.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), null, WindManagerImpl.getLiveData(this.manager).premiumChatLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        // The loading state is left unchanged on failure, just as it is on success.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).premiumChatLiveData);
    }
}
