/*
 * Completes the auto top-up registered payment methods request. Each callback first reports
 * loading as false to the manager, labelled with the call name and outcome. A failure goes to the
 * manager's error handler together with the autoTopUpRegisteredPaymentMethods holder. A success
 * has its data wrapped in a WindServiceResponse and set on that same holder. Every callback reads
 * the manager field, so it must be assigned before the service calls either method.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$272
        extends WindService.WindServiceListener<BaseModel<RegisteredPaymentMethods>> {
    /**
     * Target of every static WindManagerImpl helper used below; it must be non-null when a
     * callback runs.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getAutoTopUpRegisteredPaymentMethods - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).autoTopUpRegisteredPaymentMethods);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<RegisteredPaymentMethods> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getAutoTopUpRegisteredPaymentMethods - success");
        // A failure here is a null body or a status other than OK. With status OK, the data is set
        // on the holder whatever it holds.
        if (baseModel == null || baseModel.getStatus() != Status.OK){
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    baseModel, WindManagerImpl.getLiveData(this.manager).autoTopUpRegisteredPaymentMethods);
        } else {
            WindManagerImpl.getLiveData(this.manager).autoTopUpRegisteredPaymentMethods.setValue(new WindServiceResponse<>(baseModel.getData()));
        }
    }
}
