/*
 * Handles the modifyTreInfoSmsService reply, which carries a TreVasResponse inside a BaseModel.
 * Status.OK publishes the unwrapped payload to modifyTreInfoSmsServiceLiveData. Any other status
 * passes the envelope and ErrorMapManager's error map to handleModelError. Server errors go to
 * handleServerError with that LiveData, and loading is set to false first in both callbacks.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.TreVasResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$228 extends WindService.WindServiceListener<BaseModel<TreVasResponse>> {
  /**
   * Owning manager, read via WindManagerImpl's static accessors; assign it before the service
   * calls back.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable BaseModel<TreVasResponse> rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "modifyTreInfoSmsService - success");
    // Only Status.OK is treated as success, so a reply that arrived with a failure status goes to
    // the model-error branch and never reaches the LiveData.
    if (rawData.getStatus() == Status.OK) {
      WindManagerImpl.getLiveData(windManager).modifyTreInfoSmsServiceLiveData.setValue(new WindServiceResponse<>(rawData.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManager).handleModelError(request, ErrorMapManager.getInstance().getErrorMap(), rawData, WindManagerImpl.getLiveData(windManager).modifyTreInfoSmsServiceLiveData);
    } 
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "modifyTreInfoSmsService - failure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).modifyTreInfoSmsServiceLiveData);
  }
}
