/*
 * Fetches a hash for a request key. On success it publishes a HashTripletta built from that key
 * and hash, then schedules persisting the hash under the same key on the manager's background
 * executor. Unlike the other listeners, it makes no loading call. requestKey and manager must both
 * be set before the service calls back.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.main.HashTripletta;
import it.dalvara.windmanager.model.offers.HashedTriplettaResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$31
        extends WindService.WindServiceListener<HashedTriplettaResponse> {
    /**
     * Key that the hash is published and stored under; onSuccess reads it.
     */
    public String requestKey;
    public WindManagerImpl manager;

    /**
     * Runs on the background executor and writes the hash to the repository under the given key.
     * It reads the hash from the response again; onSuccess only schedules this task after
     * confirming the data is non-null.
     */
    private void saveTripletta(@NonNull String requestKey, @Nullable HashedTriplettaResponse response) {
        WindManagerImpl.getWindRepository(this.manager).saveHash(requestKey, response.getData().getHash());
    }

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).hashTripletta);
    }

    @Override
    public void onSuccess(@Nullable HashedTriplettaResponse baseModel, Request request) {
        // A null body or null data ends the callback quietly: nothing is published, nothing is
        // saved and no error is raised.
        if (baseModel == null || baseModel.getData() == null) {
            return;
        }

        // Set value in LiveData
        WindManagerImpl.getLiveData(this.manager).hashTripletta.setValue(new WindServiceResponse<>(new HashTripletta(requestKey,
                baseModel.getData().getHash())
        ));

        // Save it on a background thread
        String key = requestKey;
        // The key is copied into a local first, so the task saves under the key in effect when it
        // was scheduled, even if requestKey is reassigned later.
        WindManagerImpl.getBackgroundExecutor(this.manager).execute(() -> saveTripletta(key, baseModel));
    }
}
