/*
 * Receives the payment portal info result and publishes it into paymentPortalInfos, wrapping the
 * data of an OK response in a WindServiceResponse. A transport failure goes to handleServerError.
 * A missing body or a non-OK status goes to handleResponseError with the shared error map.
 * postValueMode picks postValue or setValue for the success value, and it also decides whether
 * onSuccess clears the loading flag.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.PortalPaymentJWT;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$168
    extends WindService.WindServiceListener<BaseModel<PortalPaymentJWT>> {
  /**
   * A boxed flag that onSuccess reads on every call, so it must be assigned before the response
   * arrives.
   */
  public Boolean postValueMode;
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "fetchPaymentPortalInfos - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).paymentPortalInfos);
  }

  @Override
  public void onSuccess(
      @Nullable BaseModel<PortalPaymentJWT> response,
      Request originalRequest) {
    if (response != null && response.getStatus() == Status.OK) {
      // Post mode uses postValue and never calls setLoading. The other mode clears loading and
      // then sets the value directly.
      if (postValueMode) {
        WindManagerImpl.getLiveData(manager).paymentPortalInfos.postValue(new WindServiceResponse<>(response.getData()));
      } else {
        WindManagerImpl.setLoading(manager, false, "fetchPaymentPortalInfos - success");
        WindManagerImpl.getLiveData(manager).paymentPortalInfos.setValue(new WindServiceResponse<>(response.getData()));
      }
    } else {
      // The same split applies on the error path: only setValue mode clears loading, and the error
      // is routed in both modes.
      if (!postValueMode) {
        WindManagerImpl.setLoading(manager, false, "fetchPaymentPortalInfos - success");
      }
      WindManagerImpl.getErrorHandler(manager)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(manager).paymentPortalInfos);
    }
  }
}
