/*
 * Reports the result of a top-up submission on topUpResult. Each callback passes false to
 * setLoading before anything else. Transport failures go to onServerError. On success, a null body
 * or non-OK status goes to onModelResponse with the shared error map; otherwise the submission
 * data is published.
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

public class TopUpResultListener extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "topUpResult - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).topUpResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionResponseData> baseModel, Request request) {
        WindManagerImpl.setLoading(manager, false, "topUpResult - success");
        // A null body and a non-OK status share this branch, so onModelResponse can receive a null
        // model.
        if (baseModel == null || baseModel.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(manager).onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), baseModel,
                    WindManagerImpl.getLiveData(manager).topUpResult);
        } else {
            // The data is not checked for null; with status OK and no data, observers receive a
            // response wrapping null.
            SubmissionResponseData topUpResult = baseModel.getData();
            WindManagerImpl.getLiveData(manager).topUpResult.setValue(new WindServiceResponse<>(topUpResult));
        }
    }
}
