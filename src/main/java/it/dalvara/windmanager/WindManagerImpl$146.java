/*
 * Writes the outcome of a request returning ActivationResponse into the manager's windStoreList
 * LiveData. Both callbacks call setLoading with false first. onError then passes the server error
 * to handleServerError.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.store.ActivationResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$146 extends WindService.WindServiceListener<ActivationResponse> {
    /**
     * Must be set before either callback runs.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        manager.setLoading(false, "getWindStoreList - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().windStoreList);
    }

    @Override
    public void onSuccess(@Nullable ActivationResponse response, Request request) {
        manager.setLoading(false, "getWindStoreList - success");
        // Only a non-null reply is published, wrapped whole with no status check; a null reply
        // leaves windStoreList unchanged.
        if (response != null) {
            manager.getLiveData().windStoreList.setValue(new WindServiceResponse<>(response));
        }
    }
}
