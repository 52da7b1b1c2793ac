/*
 * Receives a 3DS verify reply and publishes its data on threeDsVerifyLiveData. Both callbacks
 * clear the loading flag under the same tag. OK replies post their data, and every other status,
 * along with transport failures, goes to the error handler aimed at the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.offers.ThreeDsVerifyResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$251 extends WindService.WindServiceListener<BaseModel<ThreeDsVerifyResponse>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<ThreeDsVerifyResponse> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "threeDsVerify");
        // Only OK succeeds, and data is not null-checked, so OK with no data posts a response that
        // wraps null.
        if (baseModel.getStatus() == Status.OK) {
            // postValue delivers on the main thread later, and only the last of several quick
            // posts is seen.
            WindManagerImpl.getLiveData(this.manager).threeDsVerifyLiveData.postValue(new WindServiceResponse(baseModel.getData()));
        } else {
            // WARNING, FAIL and any other status are all reported through handleError.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseModel, WindManagerImpl.getLiveData(this.manager).threeDsVerifyLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "threeDsVerify");
        // Transport failures reach the same LiveData via handleFailure.
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).threeDsVerifyLiveData);
    }
}
