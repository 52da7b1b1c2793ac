/*
 * Handles a BaseModel-wrapped submission reply. A thrown failure goes to the owning service's
 * error handler with the original request. Any HTTP reply is passed to listener.onSuccess as
 * response.body(), which Retrofit leaves null when the status is not 2xx.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$132 implements Callback<BaseModel<SubmissionResponseData>> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Response<BaseModel<SubmissionResponseData>> response) {
        // The checks run left to right, so getData() and isSuccessful() are reached only when the
        // value before them is non-null. Either branch forwards the same body, so callers must
        // inspect it themselves.
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            listener.onSuccess(response.body(), call.request());
        }

    }
}
