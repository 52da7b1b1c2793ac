/*
 * Adapts Retrofit's Callback by forwarding each failure to onFailed and each response to
 * onSuccess, so subclasses implement those two methods instead.
 */
package it.midetra.talk.eime.core.foundations.rest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RestCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(call, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Every response arrives here, whatever its HTTP status.
        onSuccess(call, response);
    }

    public abstract void onFailed(Call<T> call, Throwable t);
    public abstract void onSuccess(Call<T> call, Response<T> response);

}
