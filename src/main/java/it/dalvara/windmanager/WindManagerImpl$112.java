/*
 * Handles submitting auto-recharge within an order, a call with no response body. Both callbacks
 * clear loading first; then success sets an empty response on autoRechargeResult and failure
 * passes the error to the manager's error handler with that result.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$112 extends WindService.WindServiceListener<Void> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final Void body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitAutoRechargeWithinOrder - success");
        // A WindServiceResponse wrapping null signals success here, since there is no body to
        // carry.
        WindManagerImpl.getLiveData(this.manager).autoRechargeResult.setValue(new WindServiceResponse<>(null));
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitAutoRechargeWithinOrder - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).autoRechargeResult);
    }
}
