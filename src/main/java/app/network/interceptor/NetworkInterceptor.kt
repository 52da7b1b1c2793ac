package app.network.interceptor

import app.network3.RequestExecutor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import api.IntegrationStack
import api.Operation
import api.Request2
import api.Response

class NetworkInterceptor(
    val networkTransport: RequestExecutor,
    val subscriptionNetworkTransport: RequestExecutor,
    val dispatcher: CoroutineDispatcher,
): ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: Request2<D>,
        chain: InterceptorChain
    ): Flow<Response<D>> {

        val operation = request.operation
        // Fails with IllegalStateException, carrying an empty message, for any operation that is
        // not an IntegrationStack.
        check(operation is IntegrationStack) { "" }

        // Never calls chain.proceed, so nothing after this point runs. flowOn moves collection
        // onto dispatcher.
        return networkTransport.requestFlow(request).flowOn(dispatcher)
    }
}
