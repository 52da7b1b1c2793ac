/*
 * Contract for running an Apollo request as a Flow of responses, with a separate dispose call.
 */
package app.network3

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

interface RequestExecutor {
    fun <D : Operation.Data> requestFlow(request: ApolloRequest<D>): Flow<ApolloResponse<D>>
    fun dispose()
}
