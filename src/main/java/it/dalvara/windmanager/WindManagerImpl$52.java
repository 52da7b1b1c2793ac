/*
 * Publishes the tied-phones list on tiedPhonesLiveData. Loading is cleared on both paths, and
 * failures go to the error handler. Unlike the null-checked siblings, onSuccess wraps and sets
 * whatever arrived.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.lineinfo.tied.TiedPhone;
import it.dalvara.windmanager.service.WindService;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$52 extends WindService.WindServiceListener<List<TiedPhone>> {
    /**
     * Manager holding the loading flag, error handler and live data.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getTiedPhones - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).tiedPhonesLiveData);
    }

    @Override
    public void onSuccess(@Nullable List<TiedPhone> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getTiedPhones - success");
        // A null list is wrapped and published too, so observers of tiedPhonesLiveData can receive
        // a response with no data.
        WindManagerImpl.getLiveData(this.manager).tiedPhonesLiveData.setValue(new WindServiceResponse<>(data));
    }
}
