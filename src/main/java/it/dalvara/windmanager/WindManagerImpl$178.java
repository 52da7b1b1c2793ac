/*
 * Handles the registerLoggedStart call. It clears the loading flag tagged registerLoggedStart on
 * both callbacks, reports transport failures through handleServerError, and splits a received body
 * by its status. Both success and failure end up in the registerLoggedStart LiveData.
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

public class WindManagerImpl$178
    extends WindService.WindServiceListener<BaseModel<RegistrationResponse>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "registerLoggedStart");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).registerLoggedStart);
  }

  @Override
  public void onSuccess(@Nullable BaseModel<RegistrationResponse> response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "registerLoggedStart");
    // An OK status posts the RegistrationResponse data. Any other status goes to
    // handleResponseError with the shared error map and targets the same LiveData.
    if (response.getStatus() == Status.OK) {
      WindManagerImpl.getLiveData(windManagerImpl).registerLoggedStart.postValue(new WindServiceResponse<>(response.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManagerImpl)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(windManagerImpl).registerLoggedStart);
    }
  }
}
