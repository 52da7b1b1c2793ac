/*
 * Handles the contract-agreements update result: both callbacks pass false to setLoading first,
 * then failures go to handleServerError on updateContractAgreementsLiveData and successes publish
 * there.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$149 extends WindService.WindServiceListener<BaseModel<String>> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateContractAgreements - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).updateContractAgreementsLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<String> response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateContractAgreements - success");
        // The BaseModel body, null or not, is never read; success publishes a response wrapping
        // null, so observers learn only that the call finished.
        WindManagerImpl.getLiveData(windManager).updateContractAgreementsLiveData.setValue(new WindServiceResponse<>(null));
    }

}
