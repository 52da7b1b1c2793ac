/*
 * Receives the debits, credits and recharges list and feeds two places: a result signal in the
 * live data holder and the manager's recharges holder. Failures go only to the server error
 * handler. Neither callback calls setLoading.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.customs.DebitsCreditsRecharges;
import it.dalvara.windmanager.service.WindService;

import java.util.List;

import okhttp3.Request;

public class DebitsCreditsRechargesListener extends WindService.WindServiceListener<List<DebitsCreditsRecharges>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).debitsCreditsRechargesResult);
    }

    @Override
    public void onSuccess(@Nullable List<DebitsCreditsRecharges> debitsCreditsRecharges, Request request) {
        // The result carries no payload and is posted before the list, so it only signals
        // completion; the list itself is read from getRecharges().
        WindManagerImpl.getLiveData(manager).debitsCreditsRechargesResult.postValue(new WindServiceResponse<>(null));
        // Posted as received, even when null; this line dereferences manager directly, so a null
        // manager throws here.
        manager.getRecharges().postValue(debitsCreditsRecharges);
    }
}
