/*
 * Handles the top-up archive half of a combined debits-and-credits load. A 2xx reply with a body
 * is stored on the owning service, and then runMergeDebitsCredits is called. A non-2xx reply, a
 * missing body or a thrown failure goes to dispatchDebitsCreditsResult, with one of response and
 * throwable set and the other null.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.TopUpArchiveItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$160 implements Callback<List<TopUpArchiveItem>> {


    public WindServiceImpl service;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<List<TopUpArchiveItem>> call, @NonNull Throwable e) {
        WindServiceImpl.dispatchDebitsCreditsResult(service, null, e, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<List<TopUpArchiveItem>> call, @NonNull Response<List<TopUpArchiveItem>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // The list is stored on the service first, and only then is the merge step run.
            WindServiceImpl.setTopUpArchive(service, response.body());
            WindServiceImpl.runMergeDebitsCredits(service);
            // Returning here keeps the error dispatch below from also running for a good reply.
            return;
        }
        WindServiceImpl.dispatchDebitsCreditsResult(service, response, null, call.request());
    }
}
