/*
 * Delivers the verifyCustomerTre result to verifyCustomerTreLiveData. On success the possibly null
 * VerifyCustomerResponse is wrapped in a WindServiceResponse and set. On a server error it is
 * routed to the error handler with the same LiveData. Both callbacks call setLoading with false
 * first, so loading stops on success and on failure alike.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.VerifyCustomerResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$220 extends WindService.WindServiceListener<VerifyCustomerResponse> {
  /**
   * Owning manager used through WindManagerImpl's static accessors; it must be set before the
   * service calls back.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable VerifyCustomerResponse rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "verifyCustomerTre - success");
    WindManagerImpl.getLiveData(windManager).verifyCustomerTreLiveData.setValue(new WindServiceResponse<>(rawData));
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "verifyCustomerTre - failure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).verifyCustomerTreLiveData);
  }
}
