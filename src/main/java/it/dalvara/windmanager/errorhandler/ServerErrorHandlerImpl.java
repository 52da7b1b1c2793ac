/*
 * Routes failed service calls to a listener, and a thrown error takes precedence over an error
 * response when both are given. An error response body is parsed as a BaseModel. If the status is
 * not 503 and the model carries error codes, the model goes to onSuccess with its HTTP status
 * attached. Otherwise the raw JSON body becomes a ServerErrorResponse sent to onError. Any parsing
 * failure falls back to an error built from the status code and HTTP reason phrase, and a
 * throwable becomes an error holding only its message.
 */
package it.dalvara.windmanager.errorhandler;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

import org.json.JSONObject;

import retrofit2.Response;

public class ServerErrorHandlerImpl implements ServerErrorHandler {

  @Override
  public synchronized void handleError(
      Throwable error,
      Response errorResponse,
      WindService.WindServiceListener listener,
      Request call) {

    if (error != null) {
      handleThrowable(error, listener, call);
    } else if (errorResponse != null) {
      handleResponseError(errorResponse, listener, call);
    }
  }

  @Override
  public void handleResponseError(
      @NonNull Response errorResponse,
      @NonNull WindService.WindServiceListener listener,
      Request httpOriginalCall) {
    try {
      Gson gson = new Gson();
      // The body is read once into a string because a response body stream can be consumed only
      // once, and the same text feeds both Gson and JSONObject below.
      String errorBodyStr = errorResponse.errorBody().string();

      BaseModel errorObject = gson.fromJson(errorBodyStr, BaseModel.class);

      // Example: a 400 whose parsed model has one error code goes to onSuccess. A 503, a null
      // model, or a missing or empty code list goes to onError instead.
      if (errorResponse.code() == 503 || errorObject == null ||
          (errorObject.getErrorCodes() == null) ||
          (errorObject.getErrorCodes() != null && (errorObject.getErrorCodes().size() <= 0))) {
        ServerErrorResponse serverErrorResponse = new ServerErrorResponse(errorResponse.code());
        if (errorResponse.errorBody() != null) {
          // A body that is not a JSON object throws here, and the catch below builds the error
          // from the status and reason phrase.
          JSONObject jObjError = new JSONObject(errorBodyStr);
          serverErrorResponse = new ServerErrorResponse(jObjError);
          serverErrorResponse.setStatus(errorResponse.code());
        }

        listener.onError(serverErrorResponse, httpOriginalCall);
      } else {
        errorObject.setHttpStatus(errorResponse.code() + "");
        listener.onSuccess(errorObject, httpOriginalCall);
      }
    } catch (Exception ex) {
      try {
        ServerErrorResponse serverErrorResponse = new ServerErrorResponse(errorResponse.code());
        serverErrorResponse.setStatus(errorResponse.code());
        serverErrorResponse.setMessage(errorResponse.raw().message());
        listener.onError(serverErrorResponse, httpOriginalCall);
      } catch (Exception parsingException) {
        handleThrowable(parsingException, listener, httpOriginalCall);
      }
    }
  }

  @Override
  public void handleThrowable(
      @NonNull Throwable error,
      @NonNull WindService.WindServiceListener listener,
      Request httpOriginalCall) {
    ServerErrorResponse serverErrorResponse = new ServerErrorResponse();
    serverErrorResponse.setMessage(error.getMessage());
    listener.onError(serverErrorResponse, httpOriginalCall);
  }
}
