/*
 * Publishes a string token from a successful landline reply to landlineEncryptedTokenLiveData.
 * Server errors and rejected replies go to the manager's error handler for the same live data.
 * Both callbacks call setLoading with false first.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$269 extends WindService.WindServiceListener<BaseModel<String>> {
    /**
     * Must be assigned before the request completes, since both callbacks dereference it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "landlineEncryptedToken - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).landlineEncryptedTokenLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<String> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "landlineEncryptedToken - success");
        // Only null data is rejected, so an empty token string with status OK is published; the
        // basket document listener rejects that case through TextUtils.isEmpty.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            WindManagerImpl.getLiveData(windManager).landlineEncryptedTokenLiveData.setValue(new WindServiceResponse<>(result.getData()));
        } else {
            // The model, possibly null, and the shared error map are handed to
            // handleResponseError.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).landlineEncryptedTokenLiveData);
        }
    }
}
