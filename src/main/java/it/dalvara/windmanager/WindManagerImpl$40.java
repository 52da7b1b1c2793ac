/*
 * Completes the check for a pending auto-recharge order. Loading is reported as false in both
 * callbacks. A non-null CheckOrderPendingResponse is wrapped and set on orderPendingAutoRecharge.
 * Server errors reach the same holder through the error handler.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topup.CheckOrderPendingResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$40
        extends WindService.WindServiceListener<CheckOrderPendingResponse> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getOrderPendingAutoRecharge - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).orderPendingAutoRecharge);
    }

    @Override
    public void onSuccess(@Nullable CheckOrderPendingResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getOrderPendingAutoRecharge - success");
        // The body has no status wrapper, so null is the only check. A null body publishes nothing
        // and reports no error.
        if (response != null){
            WindManagerImpl.getLiveData(this.manager).orderPendingAutoRecharge.setValue(new WindServiceResponse<>(response));
        }
    }
}
