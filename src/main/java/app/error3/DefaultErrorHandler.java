/*
 * Turns failed network calls into listener callbacks. A thrown exception becomes an ApiResponse
 * that holds only its message. For an HTTP error response, the error body is parsed into a
 * BaseModel. If that model carries error codes, it goes to onModelError; otherwise onError
 * receives an ApiResponse built from the body's JSON. Any failure while parsing falls back to an
 * ApiResponse with the status code and the HTTP reason phrase.
 */
package app.error3;

import androidx.annotation.NonNull;

import app.error2.ApiResponse;
import app.network2.GatewayService;

import basemodel.BaseModel;

import com.google.gson.Gson;

import okhttp3.Request;

import org.json.JSONObject;

import retrofit2.Response;

public class DefaultErrorHandler implements ErrorHandler {

    @Override
    public void onError(@NonNull Throwable throwable, @NonNull GatewayService.Listener serviceCallback, Request request) {
        ApiResponse error;
        error = new ApiResponse();
        error.setMessage(throwable.getMessage());
        serviceCallback.onError(error, request);
    }

    @Override
    public void onResponse(@NonNull Response rawResponse, @NonNull GatewayService.Listener serviceCallback, Request request) {
        BaseModel<?> baseModel;
        ApiResponse error;
        try {
            Gson mapper = new Gson();
            String errorBody = rawResponse.errorBody().string();

            baseModel = mapper.fromJson(errorBody, BaseModel.class);

            // A 503, a body that parses to null (such as an empty one) or an empty code list takes
            // the generic path. For example, a 400 whose body lists one code reaches onModelError
            // with httpStatus "400".
            if (rawResponse.code() == 503 || baseModel == null || baseModel.getErrorCodes() == null || baseModel.getErrorCodes().size() <= 0) {
                error = new ApiResponse(rawResponse.code());
                if (rawResponse.errorBody() != null) {

                    JSONObject jObjError = new JSONObject(errorBody);
                    error = new ApiResponse(jObjError);
                    error.setStatus(rawResponse.code());
                }
                serviceCallback.onError(error, request);
            }
            else {
                // The status is appended to an empty string to turn it into text.
                baseModel.setHttpStatus(rawResponse.code() + "");
                serviceCallback.onModelError(baseModel, request);
            }

        }
        catch (Exception ex) {
            try {
                error = new ApiResponse(rawResponse.code());
                error.setStatus(rawResponse.code());
                error.setMessage(rawResponse.raw().message());
                serviceCallback.onError(error, request);
            }
            catch (Exception e) {
                // If the fallback itself throws, onError reports that exception's message instead.
                onError(e, serviceCallback, request);
            }
        }
    }

}
