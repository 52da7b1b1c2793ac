/*
 * Handles the AddressBookPopulateTableTre call. The body is an AddressBookPopulateTableResponse
 * with no status wrapper, so any received body, including null, is wrapped and set on
 * addressBookPopulateTable. Transport failures are reported into the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.AddressBookPopulateTableResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$196
    extends WindService.WindServiceListener<AddressBookPopulateTableResponse> {
  /**
   * The owning manager used through WindManagerImpl's static accessors. It must be assigned before
   * either callback runs.
   */
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse,
      Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "AddressBookPopulateTableTre - failure");
    WindManagerImpl.getErrorHandler(windManagerImpl)
        .handleServerError(originalRequest,
            errorResponse,
            WindManagerImpl.getLiveData(windManagerImpl).addressBookPopulateTable);
  }

  @Override
  public void onSuccess(@Nullable
      AddressBookPopulateTableResponse response, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.setLoading(windManagerImpl, false, "AddressBookPopulateTableTre - success");
    // setValue notifies observers synchronously, so this callback must run on the main thread.
    WindManagerImpl.getLiveData(windManagerImpl).addressBookPopulateTable.setValue(new WindServiceResponse<>(response));
  }
}
