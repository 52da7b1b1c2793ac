/*
 * Handles saving new credentials: a successful transport can still return an ApiErrorWrapper with
 * an error message, which is sent to the error handler; otherwise Boolean.TRUE is published to
 * saveCredentialsResult. Loading is cleared before either branch, and transport failures also go
 * to the error handler for that result.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$109 extends WindService.WindServiceListener<ApiErrorWrapper> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final ApiErrorWrapper body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "saveNewUsername - success");
        // A null body, or a wrapper without an error message, counts as success.
        if (body != null && body.hasErrorMessage()) {
            WindManagerImpl.getErrorHandler(this.manager).onApiError(call, body.getError(), WindManagerImpl.getLiveData(this.manager).saveCredentialsResult);
        }
        else {
            WindManagerImpl.getLiveData(this.manager).saveCredentialsResult.setValue(new WindServiceResponse<>(Boolean.TRUE));
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "saveNewPassword - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).saveCredentialsResult);
    }
}
