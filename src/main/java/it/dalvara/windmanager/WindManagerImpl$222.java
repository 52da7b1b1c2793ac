/*
 * Delivers the PSD2 card-add completion reply to myCardAddDoneTrePsd2LiveData. On success the
 * possibly null response is wrapped in a WindServiceResponse and set. On a server error it is
 * passed with the same LiveData to the error handler. Both callbacks call setLoading with false
 * first, so loading ends on either outcome.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.MyCardAddDonePsd2Response;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$222 extends WindService.WindServiceListener<MyCardAddDonePsd2Response> {
  /**
   * Owning manager used through WindManagerImpl's static accessors; it must be assigned before the
   * service invokes this listener.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable MyCardAddDonePsd2Response rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "myCardAddDoneTrePsd2 - success");
    WindManagerImpl.getLiveData(windManager).myCardAddDoneTrePsd2LiveData.setValue(new WindServiceResponse<>(rawData));
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "myCardAddDoneTrePsd2 - failure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).myCardAddDoneTrePsd2LiveData);
  }
}
