/*
 * Delivers the outcome of a request returning SubmissionPSD2Response to the manager's
 * creditCardAliasPsd2Submit LiveData. setLoading with false is called first in each callback.
 * Server errors then go to handleServerError. Successful calls either publish the reply's data
 * when the status is OK, or go to handleResponseError with the shared error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topup.SubmissionPSD2Response;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$126 extends WindService.WindServiceListener<BaseModel<SubmissionPSD2Response>> {
    /**
     * Assigned from outside before the call starts; a null value here would throw in either
     * callback.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "addCreditCardAliasPSD2Submit - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().creditCardAliasPsd2Submit);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionPSD2Response> response,
                          Request request) {
        manager.setLoading(false, "addCreditCardAliasPSD2Submit - success");
        // The null check short-circuits before getStatus, so a missing reply lands in
        // handleResponseError rather than throwing.
        if (response != null && response.getStatus() == Status.OK) {
            manager.getLiveData().creditCardAliasPsd2Submit.setValue(new WindServiceResponse<>(response.getData()));
        }
        else {
            manager.getErrorHandler().handleResponseError(request,
                    ErrorMapManager.getInstance().getErrorMap(),
                    response, manager.getLiveData().creditCardAliasPsd2Submit);
        }
    }
}
