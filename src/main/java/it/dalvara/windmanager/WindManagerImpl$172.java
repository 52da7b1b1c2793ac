/*
 * Handles the home verify registration call and writes its outcome into homeVerify. Each callback
 * first clears the loading flag tagged postHomeVerify. A transport failure is passed to
 * handleServerError, and the data of an OK response is wrapped in a WindServiceResponse and
 * posted.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.auth.RegistrationResponse;
import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$172
    extends WindService.WindServiceListener<BaseModel<RegistrationResponse>> {
  /**
   * The owning manager whose static accessors supply the loading state, error handler and
   * LiveData. Every callback uses it, so it must be set before the request completes.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "postHomeVerify");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).homeVerify);
  }

  @Override
  public void onSuccess(@Nullable BaseModel<RegistrationResponse> response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "postHomeVerify");
    // A missing response or a non-OK status is sent to the error handler with the shared error
    // map, which writes the failure into homeVerify.
    if (response != null && response.getStatus() == Status.OK) {
      // postValue hands the value to the main thread, so observers are notified later rather than
      // inside this callback.
      WindManagerImpl.getLiveData(windManagerImpl).homeVerify.postValue(new WindServiceResponse<>(response.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManagerImpl)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(windManagerImpl).homeVerify);
    }
  }
}
