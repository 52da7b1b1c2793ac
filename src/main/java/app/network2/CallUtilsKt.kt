/*
 * Extension functions that enqueue a Retrofit call returning BaseModel<T> and route its result. A
 * 2xx response sends its body and the request to listener.onSuccess. Any other HTTP status goes to
 * errorHandler.onResponse, and transport failures or conversion exceptions go to
 * errorHandler.onError. In both error cases the handler gets the listener and the request so it
 * can report back. Both functions route results the same way.
 */
package app.network2

import app.error3.ErrorHandler
import basemodel.BaseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

inline fun <reified T> Call<BaseModel<T>>.enqueueCall(
    errorHandler: ErrorHandler,
    listener: GatewayService.Listener<BaseModel<T>>
) {
    this.enqueue(object : Callback<BaseModel<T>> {
        override fun onResponse(call: Call<BaseModel<T>>, response: Response<BaseModel<T>>) {
            if (response.isSuccessful)
                // body() can be null for a successful response with no content, and it is passed
                // on as it is.
                listener.onSuccess(response.body(), call.request())
            else
                errorHandler.onResponse(response, listener, call.request())
        }
        override fun onFailure(call: Call<BaseModel<T>>, t: Throwable) {
            errorHandler.onError(t, listener, call.request())
        }
    })
}

inline fun <reified T> Call<BaseModel<T>>.enqueueCallWithErrors(
    errorHandler: ErrorHandler,
    listener: GatewayService.Listener<BaseModel<T>>
) {
    this.enqueue(object : Callback<BaseModel<T>> {
        override fun onResponse(call: Call<BaseModel<T>>, response: Response<BaseModel<T>>) {
            if (response.isSuccessful)
                listener.onSuccess(response.body(), call.request())
            else
                errorHandler.onResponse(response, listener, call.request())
        }
        override fun onFailure(call: Call<BaseModel<T>>, t: Throwable) {
            errorHandler.onError(t, listener, call.request())
        }
    })
}
