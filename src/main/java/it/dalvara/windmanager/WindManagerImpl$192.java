/*
 * Handles the DoTopupScratch call and publishes into doTopupScratch. Each callback clears the
 * loading flag first. Transport failures go to handleServerError, and the data of an OK body is
 * wrapped and posted.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topuptre.DoTopupScratchResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$192
    extends WindService.WindServiceListener<BaseModel<DoTopupScratchResponse>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "DoTopupScratch - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).doTopupScratch);
  }

  @Override
  public void onSuccess(@Nullable BaseModel<DoTopupScratchResponse> response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "DoTopupScratch - success");
    // A null body and a non-OK status both take the error branch, so handleResponseError can
    // receive a null response here. Only an OK status reaches the post.
    if (response != null && response.getStatus() == Status.OK) {
      WindManagerImpl.getLiveData(windManagerImpl).doTopupScratch.postValue(new WindServiceResponse<>(response.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManagerImpl)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(windManagerImpl).doTopupScratch);
    }
  }
}
