/*
 * Walks a list of interceptors by position: proceed passes the request to the interceptor at
 * index, together with a new chain one step further on, so each interceptor can forward it.
 */
package app.network.interceptor

import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain

class RealInterceptorChain(val interceptors: List<ApolloInterceptor>, val index: Int): ApolloInterceptorChain {

    override fun <D : Operation.Data> proceed(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
        // Proceeding past the last interceptor fails: with two interceptors, the chain at index 2
        // throws IllegalStateException.
        check(index < interceptors.size)
        // A fresh chain is built per step, so this one keeps its index and can be reused.
        return interceptors.get(index).intercept(request, RealInterceptorChain(interceptors, index + 1))
    }
}
