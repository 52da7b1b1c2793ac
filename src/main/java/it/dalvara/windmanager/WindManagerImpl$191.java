/*
 * Handles the p4card call. On an OK status it copies the session id from the response into the
 * stored Session, saves that session, and then posts the data to p4card. Transport failures and
 * non-OK statuses are reported into the same p4card LiveData, and the loading flag is cleared on
 * every callback.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.topuptre.P4cardResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$191
    extends WindService.WindServiceListener<BaseModel<P4cardResponse>> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "p4cardTre - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).p4card);
  }

  @Override
  public void onSuccess(@Nullable BaseModel<P4cardResponse> response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "p4cardTre - success");
    if (response.getStatus() == Status.OK) {
      // The session is updated and saved before the result is posted, so the new JSESSIONID is in
      // the repository before observers are notified.
      final Session session = WindManagerImpl.getWindRepository(windManagerImpl).getSession();
      session.setJsessionId(response.getData().getSessionId());
      WindManagerImpl.getWindRepository(windManagerImpl).saveSession(session);
      WindManagerImpl.getLiveData(windManagerImpl).p4card.postValue(new WindServiceResponse<>(response.getData()));
    } else {
      WindManagerImpl.getErrorHandler(windManagerImpl)
          .handleResponseError(originalRequest,
              ErrorMapManager.getInstance()
                  .getErrorMap(),
              response,
              WindManagerImpl.getLiveData(windManagerImpl).p4card);
    }
  }
}
