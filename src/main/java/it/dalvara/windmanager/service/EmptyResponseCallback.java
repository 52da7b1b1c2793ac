/*
 * Reusable callback for calls whose result is the empty-response wrapper. Only a 2xx that carries
 * a body reaches the listener's onSuccess, and everything else goes to the error handler of the
 * owning service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that handle a server response that return a generic empty response with no error or data
 */
public class EmptyResponseCallback implements Callback<BaseModel<GenericEmptyResponse>> {
    /**
     * Must be set before enqueue, because both callback paths read owner.errorHandler.
     */
    public AuthenticationServiceImpl owner;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Response<BaseModel<GenericEmptyResponse>> response) {
        // Unlike the status-only methods of the service, a body-less 2xx counts as an error here.
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body(), call.request());
        } else {
            owner.errorHandler.handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Throwable t) {
        owner.errorHandler.handleThrowable(t, listener, call.request());
    }
}
