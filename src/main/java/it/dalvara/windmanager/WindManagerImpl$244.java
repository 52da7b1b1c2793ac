/*
 * Receives the offer-check reply and publishes it on offerCheckLiveData. Both callbacks clear the
 * manager's loading flag first. A reply is published only when the data is non-null and the status
 * is OK. Otherwise handleApiError receives the response's own ApiError, but only when the status
 * is WARNING and the data is present; in every other case it receives null.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.main.ApiError;
import it.dalvara.windmanager.model.offers.ChangeOrderCheckResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$244 extends WindService.WindServiceListener<BaseModel<ChangeOrderCheckResponse>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<ChangeOrderCheckResponse> baseResponse, Request request) {
        // Holds the error passed to the handler; it stays null unless the reply is a WARNING that
        // carries data.
        ApiError errorData;
        WindManagerImpl.setLoading(this.manager, false, "offerCheck - success");
        // The data is extracted once, null-safely, so the checks below never dereference a null
        // wrapper.
        ChangeOrderCheckResponse result = baseResponse == null ? null : baseResponse.getData();
        // When result is non-null the wrapper is non-null too, so baseResponse can be dereferenced
        // here.
        if (result != null && baseResponse.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(this.manager).offerCheckLiveData.setValue(new WindServiceResponse(baseResponse.getData()));
        } else {
            // Only a WARNING status carries the response's own error
            if (result == null || baseResponse.getStatus() != Status.WARNING) {
                // This branch covers a null wrapper, null data, or any status other than OK or
                // WARNING, such as FAIL.
                errorData = null;
            } else {
                errorData = result.getError();
            }
            // The raw wrapper is passed along with the extracted error, so the handler can still
            // use its status even when errorData is null.
            WindManagerImpl.getErrorHandler(this.manager).handleApiError(request, ErrorMapManager.getInstance().getErrorMap(), errorData, baseResponse, WindManagerImpl.getLiveData(this.manager).offerCheckLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "offerCheck - failure");
        // A network or server failure sends the ServerErrorResponse to offerCheckLiveData without
        // any status inspection.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).offerCheckLiveData);
    }
}
