/*
 * Handles the home recover verify call and writes its outcome into homeRecoverVerify. Each
 * callback clears the loading flag tagged postHomeRecoverVerify. Transport failures go to
 * handleServerError, while a received body is split by status between posting its data and
 * handleResponseError.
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

public class WindManagerImpl$187
    extends WindService.WindServiceListener<BaseModel<RegistrationResponse>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "postHomeRecoverVerify");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).homeRecoverVerify);
  }

  @Override
  public void onSuccess(@Nullable BaseModel<RegistrationResponse> response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "postHomeRecoverVerify");
    // An OK status posts the RegistrationResponse data. Any other status is mapped through the
    // shared error map into the same LiveData.
    if (response.getStatus() == Status.OK) {
      WindManagerImpl.getLiveData(windManagerImpl).homeRecoverVerify.postValue(new WindServiceResponse<>(response.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManagerImpl)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(windManagerImpl).homeRecoverVerify);
    }
  }
}
