/*
 * Refreshes the debits and credits list on debitsCreditsListResult. Both callbacks pass false to
 * setLoading first. A server error is reported through onServerError, and any non-null list is
 * wrapped in a WindServiceResponse for observers.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.movements.DebitsCredits;
import it.dalvara.windmanager.service.WindService;

import java.util.List;

import okhttp3.Request;

public class RefreshCreditsAndDebitsListener extends WindService.WindServiceListener<List<DebitsCredits>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "refreshCreditsAndDebits - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).debitsCreditsListResult);
    }

    @Override
    public void onSuccess(@Nullable List<DebitsCredits> creditsAndDebits, Request request) {
        WindManagerImpl.setLoading(manager, false, "refreshCreditsAndDebits - success");
        // Only null is filtered out, so an empty list is still published; a null list produces no
        // event.
        if (creditsAndDebits != null) {
            WindManagerImpl.getLiveData(manager).debitsCreditsListResult.setValue(new WindServiceResponse<>(creditsAndDebits));
        }
    }
}
