/*
 * Handles the topup history call. Successes and errors go to two different LiveData: topupHistory
 * holds the result, and topupHistoryError receives both transport failures and non-OK statuses.
 * Each callback clears the loading flag first.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topuptre.TopupHistoryResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$193
    extends WindService.WindServiceListener<BaseModel<TopupHistoryResponse>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "TopupHistory - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).topupHistoryError);
  }

  @Override
  public void onSuccess(@Nullable BaseModel<TopupHistoryResponse> response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "TopupHistory - success");
    // Only OK, or an empty body, counts as success. Other statuses are mapped through the shared
    // error map and also land in topupHistoryError.
    if (response == null || response.getStatus() == Status.OK) {
      // For example, a null body posts a WindServiceResponse with null data to topupHistory, and
      // topupHistoryError is left untouched.
      WindManagerImpl.getLiveData(windManagerImpl).topupHistory.postValue(new WindServiceResponse<>(response != null ? response.getData() : null));
    } else {
      WindManagerImpl.getErrorHandler(windManagerImpl)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(windManagerImpl).topupHistoryError);
    }
  }
}
