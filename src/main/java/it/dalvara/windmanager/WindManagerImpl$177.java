/*
 * Handles the email confirmation registration call and publishes into
 * emailConfirmationRegistration, whose body type is GenericEmptyResponse. Every callback clears
 * the loading flag tagged fetchEmailConfirmationRegistration. A transport failure is passed to
 * handleServerError with the same LiveData, so observers see the error and the success outcomes in
 * one place.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$177
    extends WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "fetchEmailConfirmationRegistration");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).emailConfirmationRegistration);
  }

  @Override
  public void onSuccess(@Nullable BaseModel<GenericEmptyResponse> response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "fetchEmailConfirmationRegistration");
    // Only OK or an empty body counts as success. Every other status goes through handleResponseError with the
    // shared error map, into the same LiveData.
    if (response == null || response.getStatus() == Status.OK) {
      // A null body posts a WindServiceResponse holding null data. An empty reply therefore
      // reaches observers as a success with nothing inside, not as an error.
      WindManagerImpl.getLiveData(windManagerImpl).emailConfirmationRegistration.postValue(new WindServiceResponse<>(response == null ? null : response.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManagerImpl)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(windManagerImpl).emailConfirmationRegistration);
    }
  }
}
