/*
 * Handles the second variant of the in-order auto-recharge submission. It writes to the same
 * autoRechargeResult as the first variant, so observers cannot tell which variant produced a
 * result. Loading is cleared first; success sets an empty response and failure goes to the error
 * handler.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$114 extends WindService.WindServiceListener<Void> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final Void body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitAutoRechargeWithinOrderV2 - success");
        WindManagerImpl.getLiveData(this.manager).autoRechargeResult.setValue(new WindServiceResponse<>(null));
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitAutoRechargeWithinOrderV2 - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).autoRechargeResult);
    }
}
