/*
 * Receives the service status and publishes it to serviceStatus only when the status is OK.
 * Neither callback calls an error handler: a failure just clears the loading flag, and a non-OK
 * body leaves serviceStatus as it was.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.lineinfo.ServiceStatus;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$189
    extends WindService.WindServiceListener<BaseModel<ServiceStatus>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be set before the
   * callbacks run.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl.setLoading(manager, false, "fetchServiceStatus - failure");
  }

  @Override
  public void onSuccess(
      @Nullable BaseModel<ServiceStatus> response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "fetchServiceStatus - success");
    // setValue delivers synchronously, so this runs on the main thread.
    if (response.getStatus() == Status.OK) {
      WindManagerImpl.getLiveData(windManagerImpl).serviceStatus.setValue(new WindServiceResponse<>(response.getData()));
    }
  }
}
