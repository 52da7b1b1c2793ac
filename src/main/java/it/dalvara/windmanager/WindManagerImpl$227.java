/*
 * Handles the fetchTreInfoSmsService reply, which is wrapped in a BaseModel holding a
 * TreServiceStatus. With Status.OK, the unwrapped payload is set on treInfoSmsServiceLiveData. Any
 * other status gives the envelope and ErrorMapManager's shared error map to handleModelError.
 * Server errors reach handleServerError with the same LiveData, and both callbacks call setLoading
 * with false first.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.TreServiceStatus;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$227 extends WindService.WindServiceListener<BaseModel<TreServiceStatus>> {
  /**
   * Owning manager used through WindManagerImpl's static accessors; it has to be assigned before
   * either callback fires.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable BaseModel<TreServiceStatus> rawData, Request request) {
    WindManagerImpl.setLoading(windManager, false, "fetchTreInfoSmsService - success");
    // The LiveData is given getData(), not the envelope. On a status other than OK, the envelope
    // goes to the error handler along with the error map.
    if (rawData.getStatus() == Status.OK) {
      WindManagerImpl.getLiveData(windManager).treInfoSmsServiceLiveData.setValue(new WindServiceResponse<>(rawData.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManager).handleModelError(request, ErrorMapManager.getInstance().getErrorMap(), rawData, WindManagerImpl.getLiveData(windManager).treInfoSmsServiceLiveData);
    } 
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.setLoading(windManager, false, "fetchTreInfoSmsService - failure");
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).treInfoSmsServiceLiveData);
  }
}
