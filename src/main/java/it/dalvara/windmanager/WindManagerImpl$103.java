/*
 * Handles removal of shared-data child phone numbers. A transport success can still carry an API
 * error inside the body, so onSuccess checks for it and routes it to the error handler; otherwise,
 * including a null body, an empty response is published to removeChildResult. Loading is cleared
 * in each branch before the result or error goes out.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.dashboard.shared.RemoveChildResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$103 extends WindService.WindServiceListener<RemoveChildResponse> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final RemoveChildResponse body, Request call) {
        // A null body counts as success, because only a present, non-null apiError selects the
        // failure path.
        if (body != null && body.getApiError() != null) {
            WindManagerImpl.setLoading(this.manager, false, "removeSharedDataChildPhoneNumbers - failure");
            WindManagerImpl.getErrorHandler(this.manager).onApiError(call, body.getApiError(), WindManagerImpl.getLiveData(this.manager).removeChildResult);
        }
        else {
            WindManagerImpl.setLoading(this.manager, false, "removeSharedDataChildPhoneNumbers - success");
            WindManagerImpl.getLiveData(this.manager).removeChildResult.setValue(new WindServiceResponse<>(null));
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "removeSharedDataChildPhoneNumbers - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).removeChildResult);
    }
}
