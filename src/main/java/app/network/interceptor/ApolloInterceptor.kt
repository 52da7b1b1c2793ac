/*
 * Declares the interceptor contract: given an Apollo request and the chain of later interceptors,
 * return a flow of responses.
 */
package app.network.interceptor

import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain

interface ApolloInterceptor {
    fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>>
}
