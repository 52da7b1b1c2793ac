/*
 * Delivers the reply to the PSD2 variant of the start-transaction request to
 * startTransactionTrePsd2LiveData. On success the raw response, possibly null, is wrapped and set.
 * On a server error it goes to the error handler, which receives the same LiveData. Both callbacks
 * pass false to setLoading first, so loading ends on either outcome.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.StartTransactionTrePsd2Response;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$218 extends WindService.WindServiceListener<StartTransactionTrePsd2Response> {
  /**
   * Owning manager, reached only through WindManagerImpl's static accessors; it has to be assigned
   * before either callback can run.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable StartTransactionTrePsd2Response rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "startTransactionTre - success");
    WindManagerImpl.getLiveData(windManager).startTransactionTrePsd2LiveData.setValue(new WindServiceResponse<>(rawData));
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "startTransactionTre - failure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).startTransactionTrePsd2LiveData);
  }
}
