/*
 * Builds a new PageDataSource with the shared loader and scope on every create() call. It
 * publishes each one through dataSourceLiveData, so observers can reach the current source to
 * watch its state, retry or invalidate it.
 */
package app.model2

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.detail.LineTrafficGdpItem
import kotlinx.coroutines.CoroutineScope

class PageDataSourceFactory(
    private val itemsAsync: suspend (Int, Int) -> PagingResponse,
    private val scope: CoroutineScope,
): DataSource.Factory<Int, LineTrafficGdpItem>() {

    val dataSourceLiveData = MutableLiveData<PageDataSource>()

    override fun create(): DataSource<Int, LineTrafficGdpItem> {
        val source = PageDataSource(itemsAsync, scope)
        dataSourceLiveData.postValue(source)
        return source
    }

}
