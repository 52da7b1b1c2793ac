/*
 * Carries the bill-to-proof list request back to WindManagerImpl. Both callbacks clear the loading
 * flag. Failures then go to the error handler with the billToProofList holder, and non-null lists
 * are published there.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.movements.BillToProof;
import it.dalvara.windmanager.service.WindService;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$20 extends WindService.WindServiceListener<List<BillToProof>> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "getBillToProofList - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).billToProofList);
    }
    
    @Override
    public void onSuccess(@Nullable List<BillToProof> list, Request request) {
        WindManagerImpl.setLoading(manager, false, "getBillToProofList - success");
        // A null list still clears loading but sets no new value, so billToProofList keeps
        // whatever it held before.
        if (list != null) {
            WindManagerImpl.getLiveData(manager).billToProofList.setValue(new WindServiceResponse<List<BillToProof>>(list));
        }
    }
}
