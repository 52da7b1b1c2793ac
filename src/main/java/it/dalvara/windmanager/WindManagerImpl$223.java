/*
 * Delivers the one-shot top-up completion reply to oneShotTopUpLiveData. A success wraps the
 * possibly null OneShotTopUpDoneResponse in a WindServiceResponse. A server error goes to the
 * error handler together with the same LiveData. Both callbacks pass false to setLoading before
 * anything else, so loading stops whichever way the call ends.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.OneShotTopUpDoneResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$223 extends WindService.WindServiceListener<OneShotTopUpDoneResponse> {
  /**
   * Owning manager, reached through WindManagerImpl's static accessors; set it before either
   * callback can fire.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable OneShotTopUpDoneResponse rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "OneShotTopUp - success");
    WindManagerImpl.getLiveData(windManager).oneShotTopUpLiveData.setValue(new WindServiceResponse<>(rawData));
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "OneShotTopUp - failure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).oneShotTopUpLiveData);
  }
}
