/*
 * Completes adding child phone numbers to shared data. Loading is reported as false on arrival. An
 * API error embedded in the AddChildResponse goes to handleApiError. Otherwise the response is
 * wrapped and set on sharedDataChildPhoneNumbers. Server errors reach the same holder through
 * handleServerError.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.dashboard.shared.AddChildResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$4
        extends WindService.WindServiceListener<AddChildResponse> {

    /**
     * Must be assigned before the service calls back; both callbacks read it.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "addSharedDataChildPhoneNumbers - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).sharedDataChildPhoneNumbers);
    }

    @Override
    public void onSuccess(@Nullable AddChildResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "addSharedDataChildPhoneNumbers - success");
        // Only a non-null response with a non-null API error takes the error branch. Every other
        // case falls into the else branch and wraps the response as it is.
        if (response != null && response.getApiError() != null) {
            // Each branch repeats the loading call with a label for its own outcome, after the
            // success label at the top of the method.
            WindManagerImpl.setLoading(this.manager, false, "addSharedDataChildPhoneNumbers - failure");
            WindManagerImpl.getErrorHandler(this.manager).handleApiError(request, response.getApiError(), WindManagerImpl.getLiveData(this.manager).sharedDataChildPhoneNumbers);
        } else {
            WindManagerImpl.setLoading(this.manager, false, "addSharedDataChildPhoneNumbers - success");
            WindManagerImpl.getLiveData(this.manager).sharedDataChildPhoneNumbers.setValue(new WindServiceResponse<>(response));
        }
    }
}
