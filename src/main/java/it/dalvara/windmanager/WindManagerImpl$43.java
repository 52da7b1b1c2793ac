/*
 * Completes the request for rates-from-abroad detail. Loading is reported as false in both
 * callbacks. A non-null FromAbroadDetailData is wrapped and set on ratesFromAbroadDetail, and
 * server errors target the same holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.abroad.FromAbroadDetailData;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$43
        extends WindService.WindServiceListener<FromAbroadDetailData> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getRatesFromAbroadDetail - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).ratesFromAbroadDetail);
    }

    @Override
    public void onSuccess(@Nullable FromAbroadDetailData response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getRatesFromAbroadDetail - success");
        // With no status wrapper to inspect, a null body is simply dropped: no value and no error
        // reach the holder.
        if (response != null) {
            WindManagerImpl.getLiveData(this.manager).ratesFromAbroadDetail.setValue(new WindServiceResponse<>(response));
        }
    }
}
