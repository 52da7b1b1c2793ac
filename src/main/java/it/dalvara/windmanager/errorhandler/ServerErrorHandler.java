/*
 * Declares how a failed service call becomes a listener callback: from a thrown error, from an
 * unsuccessful HTTP response, or from either one through handleError. handleFailure is a default
 * alias that forwards straight to handleThrowable.
 */
package it.dalvara.windmanager.errorhandler;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

import retrofit2.Response;

public interface ServerErrorHandler {

  void handleThrowable(
      @NonNull Throwable error,
      @NonNull WindService.WindServiceListener listener,
      Request httpOriginalCall);

  // The service callbacks name transport and conversion failures this way.
  default void handleFailure(
      @NonNull Throwable error,
      @NonNull WindService.WindServiceListener listener,
      Request httpOriginalCall) {
    handleThrowable(error, listener, httpOriginalCall);
  }

  void handleResponseError(
      @NonNull Response errorResponse,
      @NonNull WindService.WindServiceListener listener,
      Request httpOriginalCall);

  void handleError(
      Throwable error,
      Response errorResponse,
      WindService.WindServiceListener listener,
      Request call);

}
