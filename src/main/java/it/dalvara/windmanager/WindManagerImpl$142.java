/*
 * Responds to both outcomes of a request returning SubmissionResponseData with one step:
 * setLoading with false and a label that names the outcome. The reply, the error and the request
 * are all left unused, so no LiveData changes.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$142 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    /**
     * Public and set from outside; both callbacks call through it without a null check.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitPayPalAgreementTopUpWithout - failure");
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionResponseData> response,
                          Request request) {
        manager.setLoading(false, "submitPayPalAgreementTopUpWithout - success");
    }
}
