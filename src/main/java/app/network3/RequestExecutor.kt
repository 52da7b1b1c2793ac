package app.network3

import kotlinx.coroutines.flow.Flow
import o0.e_2
import o0.f
import o0.w_2

interface RequestExecutor {
    /**
     * Results come back as a Flow whose element type uses the same D as the request.
     */
    fun <D : w_2.a> requestFlow(request: e_2<D>): Flow<f<D>>
    fun dispose()
}
