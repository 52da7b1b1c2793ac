/*
 * Reports the in-app review status through inAppReviewResult. Unlike most of these listeners, it
 * never calls setLoading. Server failures go to onServerError. A success is published only when
 * the BaseModel says OK and carries data; otherwise it goes to onModelResponse with the shared
 * error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.inappreview.InAppReviewStatus;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class InAppReviewStatusListener extends WindService.WindServiceListener<BaseModel<InAppReviewStatus>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).inAppReviewResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<InAppReviewStatus> baseModel, Request request) {
        // A null body is dropped without any event, rather than reported as an error.
        if (baseModel != null) {
            // Both conditions are needed: for example, status OK with null data goes to
            // onModelResponse, not to observers.
            if (baseModel.getStatus() == Status.OK && baseModel.getData() != null) {
                InAppReviewStatus inAppReviewStatus = baseModel.getData();
                WindManagerImpl.getLiveData(manager).inAppReviewResult.setValue(new WindServiceResponse<>(inAppReviewStatus));
            } else {
                WindManagerImpl.getErrorHandler(manager).onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), baseModel,
                        WindManagerImpl.getLiveData(manager).inAppReviewResult);
            }
        }
    }
}
