/*
 * Handles the mBatchTopUpAddTre call. The body is a BaseTreModelResponse that is not unpacked or
 * checked here, so every received body is wrapped and set on batchTopUpAdd. Transport failures go
 * to handleServerError.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$197
    extends WindService.WindServiceListener<BaseTreModelResponse> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "mBatchTopUpAddTre - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).batchTopUpAdd);
  }

  @Override
  public void onSuccess(@Nullable BaseTreModelResponse response, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "mBatchTopUpAddTre - success");
    // A null body is also published, as a WindServiceResponse wrapping null.
    WindManagerImpl.getLiveData(windManagerImpl).batchTopUpAdd.setValue(new WindServiceResponse<>(response));
  }
}
