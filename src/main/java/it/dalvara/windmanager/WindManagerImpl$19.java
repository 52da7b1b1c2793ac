/*
 * Handles the bill info request. The response is a plain list of BillInfo with no status wrapper,
 * so every received list is treated as success and published to billInfo. Transport failures go to
 * handleServerError.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.movements.BillInfo;
import it.dalvara.windmanager.service.WindService;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$19
    extends WindService.WindServiceListener<List<BillInfo>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be set before the
   * callbacks run.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "getBillInfo - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).billInfo);
  }

  @Override
  public void onSuccess(@Nullable List<BillInfo> response, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "getBillInfo - success");
    // A null list leaves billInfo unchanged, while an empty list is still published.
    if (response != null) WindManagerImpl.getLiveData(windManagerImpl).billInfo.setValue(new WindServiceResponse<>(response));
  }
}
