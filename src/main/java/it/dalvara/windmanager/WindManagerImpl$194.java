/*
 * Handles the AddAccount call. The body is an AddAccountResponse with no status wrapper, so every
 * received body, null included, is set on addAccount as-is. Transport failures go to
 * handleServerError into the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.AddAccountResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$194
    extends WindService.WindServiceListener<AddAccountResponse> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "AddAccount - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).addAccount);
  }

  @Override
  public void onSuccess(@Nullable AddAccountResponse response, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "AddAccount - success");
    // No status is checked here, so any content of the body is left to observers to interpret.
    WindManagerImpl.getLiveData(windManagerImpl).addAccount.setValue(new WindServiceResponse<>(response));
  }
}
