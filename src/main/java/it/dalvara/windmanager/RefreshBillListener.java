/*
 * Refreshes the bill list on billListResult. Each callback passes false to setLoading. Server
 * failures go to onServerError. A success is published only when the body is non-null, its status
 * is OK and it carries a list; every other case goes to onModelResponse with the shared error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.Bill;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import okhttp3.Request;

public class RefreshBillListener extends WindService.WindServiceListener<BaseModel<List<Bill>>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "refreshBill - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).billListResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<List<Bill>> baseModel, Request request) {
        WindManagerImpl.setLoading(manager, false, "refreshBill - success");
        // An OK status with null data counts as a failure; an empty list still counts as success,
        // because only null is checked.
        if (baseModel != null && baseModel.getStatus() == Status.OK && baseModel.getData() != null) {
            WindManagerImpl.getLiveData(manager).billListResult.setValue(new WindServiceResponse<>(baseModel.getData()));
        } else {
            // Also reached with a null model, since a null body falls into this branch rather than
            // being ignored.
            WindManagerImpl.getErrorHandler(manager).onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), baseModel,
                    WindManagerImpl.getLiveData(manager).billListResult);
        }
    }
}
