/*
 * Turns the result of a body-less service call into manager state: both callbacks first clear the
 * manager's loading flag, then success publishes an empty response to connectFbResult, while a
 * failure reaches the error handler only when reportErrors is set.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$10 extends WindService.WindServiceListener<Void> {
    /**
     * Must be assigned before the call completes, because both callbacks reach the loading state,
     * the live data and the error handler through it.
     */
    public WindManagerImpl manager;
    // Failures are only forwarded to the error handler when this is set.
    public boolean reportErrors;

    @Override
    public void onSuccess(@Nullable final Void body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "connectFB - success");
        WindManagerImpl.getLiveData(this.manager).connectFbResult.setValue(new WindServiceResponse<>(null));
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "connectFB - failure");
        // With reportErrors false, a failure only clears loading and connectFbResult receives
        // nothing at all.
        if (this.reportErrors) {
            WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).connectFbResult);
        }
    }
}
