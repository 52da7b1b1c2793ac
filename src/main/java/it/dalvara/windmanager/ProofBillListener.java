/*
 * Acknowledges a proof-of-bill submission that returns no body. Each callback passes false to
 * setLoading. Failures go to onServerError, and success publishes an empty response on
 * proofBillResult.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class ProofBillListener extends WindService.WindServiceListener<Void> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "proofBill - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).proofBillResult);
    }

    @Override
    public void onSuccess(@Nullable Void aVoid, Request request) {
        WindManagerImpl.setLoading(manager, false, "proofBill - success");
        // The Void parameter is always null, so success carries no data; observers only learn that
        // the call completed.
        WindManagerImpl.getLiveData(manager).proofBillResult.setValue(new WindServiceResponse<>(null));
    }
}
