/*
 * Handles the fetchEx3Infos reply, which wraps an ExTreInfosResponseModel in a BaseModel, and
 * publishes the payload to exTreInfosLiveData. Its success test is looser than in the other
 * BaseModel listeners: only Status.FAIL counts as an error, and that case goes with
 * ErrorMapManager's map to handleModelError. Server errors go to handleServerError, and both
 * callbacks set loading to false first.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.ExTreInfosResponseModel;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$233 extends WindService.WindServiceListener<BaseModel<ExTreInfosResponseModel>> {
  /**
   * Owning manager used through WindManagerImpl's static accessors; it must be set before either
   * callback runs.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable BaseModel<ExTreInfosResponseModel> rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "fetchEx3Infos - onSuccess");
    // Every status except FAIL, OK included, publishes getData(), so the LiveData can receive data
    // from an envelope whose status is not OK.
    if (rawData.getStatus() != Status.FAIL) {
      WindManagerImpl.getLiveData(windManager).exTreInfosLiveData.setValue(new WindServiceResponse<>(rawData.getData()));
    } else {
      WindManagerImpl
        .getErrorHandler(windManager).handleModelError(request, ErrorMapManager.getInstance().getErrorMap(), rawData, WindManagerImpl.getLiveData(windManager).exTreInfosLiveData);
    } 
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "fetchEx3Infos - onFailure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).exTreInfosLiveData);
  }
}
