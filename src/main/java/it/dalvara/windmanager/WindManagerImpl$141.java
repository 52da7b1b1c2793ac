/*
 * Handles both outcomes of a request typed as TopUpSubmissionResponse by calling setLoading with
 * false and a label for that outcome. Neither callback reads the reply or the error, and neither
 * one writes to any LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$141 extends WindService.WindServiceListener<TopUpSubmissionResponse> {
    /**
     * Must be assigned before either callback runs, because both dereference it.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitPayPalAgreementTopUpPayment - failure");
    }

    @Override
    public void onSuccess(@Nullable TopUpSubmissionResponse response,
                          Request request) {
        manager.setLoading(false, "submitPayPalAgreementTopUpPayment - success");
    }
}
