package app.network.interceptor

import kotlinx.coroutines.flow.Flow
import api.Operation
import api.Request2
import api.Response

interface Interceptor2 {
    /**
     * The chain passed in already points past this interceptor, so proceed moves on to the next
     * one.
     */
    fun <D : Operation.Data> intercept(request: Request2<D>, chain: InterceptorChain): Flow<Response<D>>
}
