/*
 * Chains two steps: once this BaseModel of SubmissionResponseData arrives with data, its
 * transaction id and the three stored strings go to service.submitTopUpResult, which is given the
 * same listener; failures here reach the error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$84 implements Callback<BaseModel<SubmissionResponseData>> {
        /**
         * Held only to be passed unchanged, in this order, as the first three arguments of
         * submitTopUpResult.
         */
        public String firstArg;
        public String secondArg;
        public String thirdArg;
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Response<BaseModel<SubmissionResponseData>> response) {
            // All three checks guard the getTransactionId read; a 204 or a body without data is
            // reported as an error, and the listener never hears of this step directly.
            if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.service.submitTopUpResult(this.firstArg, this.secondArg, this.thirdArg, response.body().getData().getTransactionId(), null, this.listener);
            }
        }
    }
