/*
 * Receives the PSD2 configuration reply and publishes it on psd2ConfigLiveData. Both callbacks
 * clear the manager's loading flag first. A non-null body is published as it is, while a null body
 * or a transport failure is handed to the error handler aimed at the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topup.PSD2ConfigResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$240 extends WindService.WindServiceListener<PSD2ConfigResponse> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable PSD2ConfigResponse data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "resultPSD2Config - success");
        // The response has no status wrapper, so the only check made is whether the body is null.
        if (data != null) {
            WindManagerImpl.getLiveData(this.manager).psd2ConfigLiveData.setValue(new WindServiceResponse(data));
        } else {
            // Null is passed as the body, so the error handler has only the request and the error
            // map to work from.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), null, WindManagerImpl.getLiveData(this.manager).psd2ConfigLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        // The loading flag is cleared before the failure is handled, matching the order used in
        // onSuccess.
        WindManagerImpl.setLoading(this.manager, false, "resultPSD2Config - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).psd2ConfigLiveData);
    }
}
