/*
 * Handles a BaseModel-wrapped submission reply that is judged by its status field. Thrown failures
 * go to the owning service's error handler with the original request. Every HTTP reply reaches
 * listener.onSuccess carrying response.body(), which Retrofit leaves null for non-2xx statuses.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$133 implements Callback<BaseModel<SubmissionResponseData>> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Response<BaseModel<SubmissionResponseData>> response) {
        // Only a 2xx reply whose body reports Status.OK takes the first branch. A missing body, or
        // any other status, takes the second branch, which forwards the same value, so callers
        // must read getStatus() themselves.
        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == Status.OK) {
            listener.onSuccess(response.body(), call.request());
        } else {
            listener.onSuccess(response.body(), call.request());
        }
    }
}
