package app.delegate

import app.attributes.InfoQuery
import app.attributes.MGMQuery as MgmQuery
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.Result

/** Runs GraphQL queries through the Apollo client and exposes their results as flows of [Result]. */
class ApolloRepository(val apolloClient: ApolloClient){

    /**
     * Upstream work for both queries runs on IO; collectors keep their own context.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * An upstream error becomes one failure element and ends the flow; errors thrown by the
     * collector itself are not caught here.
     */
    suspend fun loadAll(): Flow<Result<InfoQuery.Data>> {
        return apolloClient.query(InfoQuery()).toFlow()
            .map { Result.success(it.data!!) }
            .catch { emit(Result.failure(it)) } // handle error
            .flowOn(dispatcher) // set upstream context
    }

    /**
     * Same shape as loadAll; item goes to MgmQuery unchanged.
     */
    suspend fun loadItem(item: String): Flow<Result<MgmQuery.Data>> {
        return apolloClient.query(MgmQuery(item)).toFlow()
            .map { Result.success(it.data!!) }
            .catch { emit(Result.failure(it)) } // handle error
            .flowOn(dispatcher) // set upstream context
    }

}
