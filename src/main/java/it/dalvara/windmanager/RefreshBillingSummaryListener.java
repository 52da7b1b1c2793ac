/*
 * Refreshes the billing summary on billingSummaryResult. Each callback passes false to setLoading
 * with a tag naming the call and its outcome. A server error goes to onServerError, and a non-null
 * summary is wrapped and published.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.profile.BillingSummary;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class RefreshBillingSummaryListener extends WindService.WindServiceListener<BillingSummary> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "refreshBillingSummary - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).billingSummaryResult);
    }

    @Override
    public void onSuccess(@Nullable BillingSummary billingSummary, Request request) {
        WindManagerImpl.setLoading(manager, false, "refreshBillingSummary - success");
        // The summary is a plain object with no status field; a null body publishes nothing and
        // reaches no error handler.
        if (billingSummary != null) {
            WindManagerImpl.getLiveData(manager).billingSummaryResult.setValue(new WindServiceResponse<>(billingSummary));
        }
    }
}
