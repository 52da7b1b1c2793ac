/*
 * Relays a reply carrying a BaseModel of SubmissionPSD2Response to a WindServiceListener. A 2xx
 * reply goes to onSuccess, while an error status or a failed call goes to the error handler
 * provided by WindServiceImpl.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.SubmissionPSD2Response;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$124 implements Callback<BaseModel<SubmissionPSD2Response>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NonNull Call<BaseModel<SubmissionPSD2Response>> call,
            @NonNull Response<BaseModel<SubmissionPSD2Response>> response) {

        // Unlike the submission callbacks that chain further requests, this one neither reads a
        // transaction id nor starts a follow-up call.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        }
        else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
