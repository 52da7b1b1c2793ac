/*
 * Handles the reply to confirming a PayPal top-up payment and publishes it on
 * submissionDataResult. Both callbacks pass false to setLoading before anything else. Transport
 * failures go to onServerError. On success, the BaseModel status decides between onModelResponse
 * with the shared error map and publishing the payload.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class ConfirmPayPalTopUpPaymentListener extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "confirmPayPalTopUpPayment - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).submissionDataResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionResponseData> baseModel, Request request) {
        WindManagerImpl.setLoading(manager, false, "confirmPayPalTopUpPayment - success");
        // A null body and any status other than OK take the same path, so onModelResponse is
        // reached with a null model too; the error map comes from the ErrorMapManager singleton.
        if (baseModel == null || baseModel.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(manager).onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), baseModel,
                    WindManagerImpl.getLiveData(manager).submissionDataResult);
        } else {
            // Only the data is unwrapped here; with status OK but no data, observers receive a
            // response wrapping null.
            WindManagerImpl.getLiveData(manager).submissionDataResult.setValue(new WindServiceResponse<>(baseModel.getData()));
        }
    }
}
