/*
 * Handles the debits-and-credits half of a combined movements load. A 2xx reply with a body is
 * stored on the owning service, and then runMergeDebitsCredits is called. A failed status, a
 * missing body or a thrown failure goes to dispatchDebitsCreditsResult, with either the response
 * or the throwable set and the other null.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.DebitsCredits;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$161 implements Callback<List<DebitsCredits>> {


    public WindServiceImpl service;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<List<DebitsCredits>> call, @NonNull Throwable e) {
        WindServiceImpl.dispatchDebitsCreditsResult(service, null, e, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<List<DebitsCredits>> call, @NonNull Response<List<DebitsCredits>> response) {
        // A 2xx reply with a null body is treated like an HTTP error and carries its response to
        // the dispatcher.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.dispatchDebitsCreditsResult(service, response, null, call.request());
        } else {
            // The list is stored on the service first, and only then is the merge step run.
            WindServiceImpl.setDebitsCredits(service, response.body());
            WindServiceImpl.runMergeDebitsCredits(service);
        }
    }
}
