/*
 * Contract for turning a failed call into listener callbacks. onError takes a thrown exception and
 * onResponse takes an HTTP response, each with the originating request.
 */
package app.error3;

import androidx.annotation.NonNull;

import app.network2.GatewayService;

import okhttp3.Request;

import retrofit2.Response;

public interface ErrorHandler {
    void onError(@NonNull Throwable throwable, @NonNull GatewayService.Listener serviceCallback, Request request);
    void onResponse(@NonNull Response rawResponse, @NonNull GatewayService.Listener serviceCallback, Request request);
}
