/*
 * Turns the outcome of a request returning PSD2BillsResult into an update of the manager's
 * psd2BillingPaySubmit LiveData. Both callbacks first call setLoading with false and a label
 * naming the call and outcome. onError then passes the server error to handleServerError.
 * onSuccess either publishes an OK response or passes it, with the shared error map, to
 * handleResponseError.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$123 extends WindService.WindServiceListener<BaseModel<PSD2BillsResult>> {
    /**
     * Must be assigned before either callback runs, since both dereference it with no null check.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitPSD2BillingPayPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().psd2BillingPaySubmit);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<PSD2BillsResult> response,
                          Request request) {
        manager.setLoading(false, "submitPSD2BillingPayPayment - success");
        if (response != null && response.getStatus() == Status.OK) {
            // Wraps the whole BaseModel rather than getData(), so the status travels inside the
            // published value.
            manager.getLiveData().psd2BillingPaySubmit.setValue(new WindServiceResponse<>(response));
        }
        else {
            manager.getErrorHandler().handleResponseError(request,
                    ErrorMapManager.getInstance().getErrorMap(),
                    response, manager.getLiveData().psd2BillingPaySubmit);
        }
    }
}
