/*
 * Handles the startTransactionToken reply and publishes it to startTransactionTokenLiveData only
 * when the body carries the success code "00". Server errors and bodies without "00" both end in
 * the manager's error handler with that same LiveData; the second case goes through handleApiError
 * with a synthetic ApiError. Loading is switched off first in every path.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.main.ApiError;
import it.dalvara.windmanager.model.topuptre.StartTransactionTokenResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$219 extends WindService.WindServiceListener<StartTransactionTokenResponse> {
  /**
   * Owning manager, reached through WindManagerImpl's static accessors; assign it before the
   * service invokes this listener.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable StartTransactionTokenResponse rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "startTransactionToken - onSuccess");
    // Any code other than "00" is reported as an error
    if (rawData != null && "00".equalsIgnoreCase(rawData.getSuccess())) {
      WindManagerImpl.getLiveData(windManager).startTransactionTokenLiveData.setValue(new WindServiceResponse<>(rawData));
    } else {
      // A null body, or a code such as "05", becomes an ApiError with code -1. Its message is the
      // raw code ("05"), or null when the body itself is null.
      ApiError error = new ApiError();
      error.setErrorCode(-1);
      error.setMessage(rawData != null ? rawData.getSuccess() : null);
      WindManagerImpl.getErrorHandler(windManager).handleApiError(request, error, WindManagerImpl.getLiveData(windManager).startTransactionTokenLiveData);
    } 
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "startTransactionToken - onFailure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).startTransactionTokenLiveData);
  }
}
