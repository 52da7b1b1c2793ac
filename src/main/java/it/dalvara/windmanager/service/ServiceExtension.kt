/*
 * Enqueues a Retrofit call asynchronously and routes each outcome either to the listener or to the
 * error handler, always passing the originating request along.
 */
package it.dalvara.windmanager.service

import it.dalvara.windmanager.errorhandler.ServerErrorHandler
import it.dalvara.windmanager.service.rawmodel.BaseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<BaseModel<T>>.enqueueWindCall(errorHandler: ServerErrorHandler, listener: WindService.WindServiceListener<BaseModel<T>>) {
    this.enqueue(object : Callback<BaseModel<T>> {
        override fun onResponse(call: Call<BaseModel<T>>, response: Response<BaseModel<T>>) {
            val result = response.body()
            // A successful HTTP status alone selects onSuccess, so result may still be null here;
            // any other status goes to the error handler instead.
            if (response.isSuccessful) {
                listener.onSuccess(result, call.request())
            } else {
                errorHandler.handleResponseError(response, listener, call.request())
            }
        }

        override fun onFailure(call: Call<BaseModel<T>>, t: Throwable) {
            errorHandler.handleThrowable(t, listener, call.request())
        }
    })
}
