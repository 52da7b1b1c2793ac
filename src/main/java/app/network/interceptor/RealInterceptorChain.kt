package app.network.interceptor

import kotlinx.coroutines.flow.Flow
import api.Operation
import api.Request2
import api.Response

class RealInterceptorChain(val interceptors: List<Interceptor2>, val index: Int): InterceptorChain {

    override fun <D : Operation.Data> proceed(request: Request2<D>): Flow<Response<D>> {
        // Fails with IllegalStateException when the last interceptor calls proceed, because
        // nothing follows it.
        check(index < interceptors.size)
        // Passes the request to the current interceptor with a new chain whose index is one
        // higher.
        return interceptors.get(index).intercept(request, RealInterceptorChain(interceptors, index + 1))
    }
}
