/*
 * Handles the movements fetch whose result pairs a TreMovementPeriod with a TreMovementsWrapper:
 * after setLoading is passed false, server failures go to handleServerError and a received pair is
 * published on movementsCB3LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.movements.TreMovementPeriod;
import it.dalvara.windmanager.model.movements.TreMovementsWrapper;
import it.dalvara.windmanager.service.WindService;

import kotlin.Pair;

import okhttp3.Request;

public class WindManagerImpl$167 extends WindService.WindServiceListener<Pair<TreMovementPeriod, TreMovementsWrapper>> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getMovementsCB3 - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).movementsCB3LiveData);
    }

    @Override
    public void onSuccess(@Nullable Pair<TreMovementPeriod, TreMovementsWrapper> response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getMovementsCB3 - success");
        // A null pair publishes nothing, leaving observers with no new value even though
        // setLoading was already called.
        if (response != null) {
            // The pair is published whole, keeping period and movements together for observers.
            WindManagerImpl.getLiveData(windManager).movementsCB3LiveData.setValue(new WindServiceResponse<>(response));
        }
    }
}
