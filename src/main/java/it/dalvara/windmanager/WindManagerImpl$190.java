/*
 * Handles the fetchTreServices call and publishes into treServices. Both callbacks clear the
 * loading flag first. A transport failure goes to handleServerError, and a received body is split
 * by status: an OK status has its TreServices data wrapped and set, and any other status goes to
 * handleResponseError with the shared error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.TreServices;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$190
    extends WindService.WindServiceListener<BaseModel<TreServices>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "fetchTreServices - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).treServices);
  }

  @Override
  public void onSuccess(@Nullable
      BaseModel<TreServices> response, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "fetchTreServices - success");
    if (response.getStatus() == Status.OK) {
      // setValue notifies observers synchronously, which requires the main thread.
      WindManagerImpl.getLiveData(windManagerImpl).treServices.setValue(new WindServiceResponse<>(response.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManagerImpl)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(windManagerImpl).treServices);
    }
  }
}
