/*
 * Handles the AddContact call. The AddContactResponse body has no status wrapper, so every
 * received body, null included, is set on addContact unchanged. Transport failures go to
 * handleServerError into the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.AddContactResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$195
    extends WindService.WindServiceListener<AddContactResponse> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "AddContact - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).addContact);
  }

  @Override
  public void onSuccess(@Nullable AddContactResponse response,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "AddContact - success");
    // No status check is made, so observers get the raw body and must interpret it themselves.
    WindManagerImpl.getLiveData(windManagerImpl).addContact.setValue(new WindServiceResponse<>(response));
  }
}
