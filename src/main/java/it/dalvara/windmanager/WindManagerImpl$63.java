/*
 * Publishes the store list on windStoreListLiveData. Both callbacks clear loading before acting.
 * Server failures are handed to the error handler. A successful list is wrapped and set when
 * non-null, with no status to check.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.store.StoreEntry;
import it.dalvara.windmanager.service.WindService;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$63 extends WindService.WindServiceListener<List<StoreEntry>> {
    /**
     * Manager supplying the loading flag, error handler and live data.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getWindStoreList - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).windStoreListLiveData);
    }

    @Override
    public void onSuccess(@Nullable List<StoreEntry> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getWindStoreList - success");
        // Null skips the update, while an empty list is still published as a result.
        if (data != null) {
            WindManagerImpl.getLiveData(this.manager).windStoreListLiveData.setValue(new WindServiceResponse<>(data));
        }
    }
}
