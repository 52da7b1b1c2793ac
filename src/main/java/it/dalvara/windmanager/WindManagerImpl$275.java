/*
 * Completes the bill detail request for getFarcBillDetail. Loading is reported as false first. The
 * farcBillDetail holder then receives either the wrapped FarcBillDetail or, through the error
 * handler, the failure. The manager field must be set before either callback runs.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.account.FarcBillDetail;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$275
        extends WindService.WindServiceListener<BaseModel<FarcBillDetail>> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getFarcBillDetail - failure");
        // The server error is paired with the same holder that the success path fills, so
        // observers of farcBillDetail see both outcomes.
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).farcBillDetail);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<FarcBillDetail> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getFarcBillDetail - success");
        // Publishing needs all three: a body, status OK and non-null data. Anything else, for
        // example status OK with null data, goes to handleResponseError with the global error map.
        if (baseModel == null || baseModel.getStatus() != Status.OK || baseModel.getData() == null){
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    baseModel, WindManagerImpl.getLiveData(this.manager).farcBillDetail);
        } else {
            WindManagerImpl.getLiveData(this.manager).farcBillDetail.setValue(new WindServiceResponse<>(baseModel.getData()));
        }
    }
}
