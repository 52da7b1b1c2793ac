/*
 * Parses a raw response body into a JSONObject and hands it to the listener. Failed statuses and
 * parse failures both go to the owning service's error handler, and transport failures go to
 * handleThrowable.
 */
package it.dalvara.windmanager.service;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that handle a raw json response
 */

public class JsonResponseCallback implements Callback<ResponseBody> {
    public AuthenticationServiceImpl owner;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                // string() reads the whole body at once, and the body can only be read once, so
                // the response passed to the error handler afterwards has its body already
                // consumed.
                JSONObject configObj = new JSONObject(response.body().string());
                listener.onSuccess(configObj, call.request());
            } catch (Throwable e) {
                e.printStackTrace();
                // A 2xx whose text is not a JSON object, for example "[1]", lands here and is
                // reported through handleResponseError even though its status is successful.
                owner.errorHandler.handleResponseError(response, listener, call.request());
            }
        } else {
            owner.errorHandler.handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
        owner.errorHandler.handleThrowable(t, listener, call.request());
    }
}
