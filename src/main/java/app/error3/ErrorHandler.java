package app.error3;

import androidx.annotation.NonNull;

import app.network2.Callback2;

import okhttp3.Request;

import retrofit2.Response;

/**
 * onError takes a thrown failure; onResponse takes an HTTP response whose error body is read.
 */
public interface ErrorHandler {
    void onError(@NonNull Throwable throwable, @NonNull Callback2.Listener serviceCallback, Request request);
    void onResponse(@NonNull Response rawResponse, @NonNull Callback2.Listener serviceCallback, Request request);
}
