/*
 * Ends an interceptor chain by sending the request over the network. It accepts only
 * IntegrationStack operations, hands the request to networkTransport and runs the resulting flow
 * on the given dispatcher. It never calls chain.proceed, so any interceptor placed after it is
 * never reached.
 */
package app.network.interceptor

import app.network3.RequestExecutor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import api.IntegrationStack
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain

class NetworkInterceptor(
    val networkTransport: RequestExecutor,
    val subscriptionNetworkTransport: RequestExecutor,
    val dispatcher: CoroutineDispatcher,
): ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {

        val operation = request.operation
        // Any other operation type throws IllegalStateException before a request is made.
        check(operation is IntegrationStack) { "" }

        // flowOn moves only the upstream work onto dispatcher; the collector keeps its own
        // context.
        return networkTransport.requestFlow(request).flowOn(dispatcher)
    }
}
