/*
 * Delivers the startTransactionTre result to startTransactionTreLiveData. A success wraps the raw
 * StartTransactionTreResponse, possibly null, in a WindServiceResponse. A server error is passed
 * to the manager's error handler with that same LiveData. Each callback calls setLoading with
 * false before anything else, so loading stops on either outcome.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.StartTransactionTreResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$217 extends WindService.WindServiceListener<StartTransactionTreResponse> {
  /**
   * Owning manager used by both callbacks through WindManagerImpl's static accessors; set it
   * before the listener is handed to the service.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable StartTransactionTreResponse rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "startTransactionTre - success");
    WindManagerImpl.getLiveData(windManager).startTransactionTreLiveData.setValue(new WindServiceResponse<>(rawData));
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "startTransactionTre - failure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).startTransactionTreLiveData);
  }
}
