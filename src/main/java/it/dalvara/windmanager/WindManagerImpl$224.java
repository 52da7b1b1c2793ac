/*
 * Delivers the PSD2 one-shot top-up reply to oneShotTopUpPsd2LiveData. On success the raw
 * response, possibly null, is wrapped in a WindServiceResponse and set. On a server error it is
 * routed with that LiveData to the error handler. Each callback calls setLoading with false first,
 * so loading ends on success and on failure.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.OneShotTopUpDonePsd2Response;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$224 extends WindService.WindServiceListener<OneShotTopUpDonePsd2Response> {
  /**
   * Owning manager used via WindManagerImpl's static accessors; it has to be assigned before the
   * service calls back.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable OneShotTopUpDonePsd2Response rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "OneShotTopUpPsd2 - success");
    WindManagerImpl.getLiveData(windManager).oneShotTopUpPsd2LiveData.setValue(new WindServiceResponse<>(rawData));
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "OneShotTopUpPsd2 - failure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).oneShotTopUpPsd2LiveData);
  }
}
