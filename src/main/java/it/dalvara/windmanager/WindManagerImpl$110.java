/*
 * Handles the set-alias call, which returns no body. On success it first asks the refresh manager
 * to refresh under the key "updateToken", then clears loading and posts a fresh
 * GenericEmptyResponse to setAliasResult; on failure it clears loading and forwards the error to
 * the error handler.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$110 extends WindService.WindServiceListener<Void> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final Void body, Request call) {
        // The refresh is started before loading ends and before observers of setAliasResult learn
        // of the success.
        WindManagerImpl.getRefreshManager(this.manager).refresh("updateToken");
        WindManagerImpl.setLoading(this.manager, false, "setAlias - OnSuccess");
        WindManagerImpl.getLiveData(this.manager).setAliasResult.postValue(new WindServiceResponse<>(new GenericEmptyResponse()));
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "setAlias - OnFailure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).setAliasResult);
    }
}
