/*
 * Handles the customer refresh: the loading flag is cleared on both paths, a non-null customer is
 * published to customerLiveData, and server failures go to the owner's error handler.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.profile.Customer;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$96 extends WindService.WindServiceListener<Customer> {
    public WindManagerImpl owner;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(owner, false, "refreshCustomer - failure");
        WindManagerImpl.getErrorHandler(owner).handleServerError(request, error, WindManagerImpl.getLiveData(owner).customerLiveData);
    }

    @Override
    public void onSuccess(@Nullable Customer customer, Request request) {
        WindManagerImpl.setLoading(owner, false, "refreshCustomer - success");
        // A null customer on success is ignored: nothing is published and no error is reported, so
        // customerLiveData keeps whatever it held.
        if (customer != null) {
            WindManagerImpl.getLiveData(owner).customerLiveData.setValue(new WindServiceResponse(customer));
        }
    }
}
