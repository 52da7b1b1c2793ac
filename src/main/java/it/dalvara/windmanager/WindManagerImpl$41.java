/*
 * Completes the prices request. Loading is reported as false in both callbacks. The list of
 * PricesResponse is wrapped and set on the prices holder. Server failures go to that holder
 * through the error handler.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topup.PricesResponse;
import it.dalvara.windmanager.service.WindService;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$41
        extends WindService.WindServiceListener<List<PricesResponse>> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "prices - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).prices);
    }

    @Override
    public void onSuccess(@Nullable List<PricesResponse> response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "prices - success");
        // Only null is rejected. An empty list is still published, for example a reply with zero
        // price entries.
        if(response != null) {
            WindManagerImpl.getLiveData(this.manager).prices.setValue(new WindServiceResponse<>(response));
        }
    }
}
