/*
 * Handles an alwaysOnTopup reply whose payload is a plain String inside a BaseModel. Status.OK
 * sets that String on alwaysOnTopupLiveData. Any other status sends the envelope and
 * ErrorMapManager's error map to handleModelError. A server error goes to handleServerError; both
 * error paths target alwaysOnTopupLiveData. Loading is set to false before either branch.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$229 extends WindService.WindServiceListener<BaseModel<String>> {
  /**
   * Owning manager used through WindManagerImpl's static accessors; it must be assigned before
   * either callback runs.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable BaseModel<String> rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "alwaysOnTopup - onSuccess");
    // Only Status.OK counts as success here, so a status such as FAIL reaches the error branch
    // even though the request itself completed.
    if (rawData.getStatus() == Status.OK) {
      WindManagerImpl.getLiveData(windManager).alwaysOnTopupLiveData.setValue(new WindServiceResponse<>(rawData.getData()));
    } else {
      WindManagerImpl
        .getErrorHandler(windManager).handleModelError(request, ErrorMapManager.getInstance().getErrorMap(), rawData, WindManagerImpl.getLiveData(windManager).alwaysOnTopupLiveData);
    } 
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "alwaysOnTopup - onFailure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).alwaysOnTopupLiveData);
  }
}
