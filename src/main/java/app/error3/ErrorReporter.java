/*
 * Contract for reporting a failed request as a posted error result. The four post methods differ
 * only in what describes the failure: a key-value map with a body model, a service error, a raw
 * error response, or a body model alone. bindLoadingSignal supplies a signal that implementations
 * reset when they post.
 */
package app.error3;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.customer.ApiError;
import app.error2.ApiResponse;

import basemodel.BaseModel;

import java.util.Map;

import okhttp3.Request;

public interface ErrorReporter {

    void postWithParams(Request request, @NonNull Map<String, String> paramsMap, ApiError apiError, BaseModel<?> baseModel, MutableLiveData liveData);
    void postWithServiceError(Request request, @NonNull ApiError apiError, @NonNull MutableLiveData liveData);
    void postWithErrorResponse(Request request, @NonNull ApiResponse errorResponse, @NonNull MutableLiveData liveData);
    void postWithBody(Request request, @NonNull Map<String, String> paramsMap, BaseModel<?> baseModel, @NonNull MutableLiveData liveData);

    void bindLoadingSignal(MutableLiveData<Void> loadingSignal);
}
