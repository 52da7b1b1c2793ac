/*
 * Carries a store detail response into windStoreDetailLiveData. The payload is the bare model, so
 * success only requires a non-null body. Failures are passed to the error handler targeting the
 * same live data, and loading is cleared first in both callbacks.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.store.StoreDetail;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$62 extends WindService.WindServiceListener<StoreDetail> {
    /**
     * Manager giving access to the loading flag, error handler and live data.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getWindStoreDetail - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).windStoreDetailLiveData);
    }

    @Override
    public void onSuccess(@Nullable StoreDetail data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getWindStoreDetail - success");
        // A null detail publishes nothing, leaving the previous value in place.
        if (data != null) {
            WindManagerImpl.getLiveData(this.manager).windStoreDetailLiveData.setValue(new WindServiceResponse<>(data));
        }
    }
}
