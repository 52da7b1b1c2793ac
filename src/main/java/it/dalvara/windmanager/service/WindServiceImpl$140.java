/*
 * Completes a request parsed as ApiErrorWrapper, using only the status code. A 2xx reply goes to
 * listener.onSuccess with the body. Non-2xx replies and thrown failures go to the owning service's
 * error handler together with the original request.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.profile.ApiErrorWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$140 implements Callback<ApiErrorWrapper> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(Call<ApiErrorWrapper> call, Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ApiErrorWrapper> call, Response<ApiErrorWrapper> response) {
        // Any 2xx counts as success here, even one whose body is null or whose error body is set.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
