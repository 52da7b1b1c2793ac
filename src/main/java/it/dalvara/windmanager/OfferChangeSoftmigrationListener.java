/*
 * Handles the reply to a soft-migration offer change on softmigrationResult. Each callback passes
 * false to setLoading first. Server failures go to onServerError. On success, a null body or
 * non-OK status goes to onModelResponse with the shared error map; otherwise the model is
 * published.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.offers.ChangeOrderCreateSoftmigrationResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class OfferChangeSoftmigrationListener extends WindService.WindServiceListener<BaseModel<ChangeOrderCreateSoftmigrationResponse>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "offerChangeSoftmigration - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).softmigrationResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ChangeOrderCreateSoftmigrationResponse> baseModel, Request request) {
        WindManagerImpl.setLoading(manager, false, "offerChangeSoftmigration - success");
        // Data presence is not checked: status OK alone counts as success, so an OK model with
        // null data is still published.
        if (baseModel == null || baseModel.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(manager).onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), baseModel, WindManagerImpl.getLiveData(manager).softmigrationResult);
        } else {
            // The whole BaseModel is wrapped, not getData(), so observers unwrap the payload
            // themselves and can still read the status.
            WindManagerImpl.getLiveData(manager).softmigrationResult.setValue(new WindServiceResponse<>(baseModel));
        }
    }
}
