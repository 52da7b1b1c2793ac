/*
 * Handles one of two movements requests, the one for TreMovementPeriod.LAST. Every 2xx reply
 * reaches the listener as a Pair of that period and the unwrapped data, so the listener can tell
 * which period arrived. Errors, whether thrown or HTTP, go through the owning service's error
 * handler. The shared done array lets only the first error across both requests be reported.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.movements.TreMovementPeriod;
import it.dalvara.windmanager.model.movements.TreMovementsWrapper;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import kotlin.Pair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$158 implements Callback<BaseModel<TreMovementsWrapper>> {

    // shared with the sibling request so only the first error is reported
    public boolean[] done;
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onFailure(Call<BaseModel<TreMovementsWrapper>> call, Throwable e) {
        // A failure that arrives after an error has already been reported is dropped silently.
        if (done[0]) {
            return;
        }
        // The flag is set before the handler is called, so any callback checking it afterwards
        // already sees true.
        boolean[] doneFlag = done;
        doneFlag[0] = true;
        // handleError takes either a throwable or a response. Here the response slot is null.
        WindServiceImpl.getErrorHandler(service).handleError(e, null, listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<TreMovementsWrapper>> call, Response<BaseModel<TreMovementsWrapper>> response) {
        if (response.isSuccessful()) {
            // Success is delivered whatever the flag says, so this period can still arrive after
            // the other one failed.
            listener.onSuccess(new Pair<>(TreMovementPeriod.LAST, response.body().getData()), call.request());
        } else if (done[0]) {
        } else {
            // This is the HTTP-error counterpart of onFailure. It claims the flag first, then
            // passes the failed response with a null throwable.
            done[0] = true;
            WindServiceImpl.getErrorHandler(service).handleError(null, response, listener, call.request());
        }
    }
}
