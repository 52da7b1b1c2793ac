/*
 * Creates a new paged data source for category details on each request and publishes it in
 * sourceLiveData for observers.
 */
package it.dalvara.dea.view.traffic.details

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import it.dalvara.windmanager.model.movements.LineTrafficGDPItem
import kotlinx.coroutines.CoroutineScope

class CategoryDetailsDataSourceFactory(
    private val itemsAsync: suspend (page: Int, size: Int) -> PagingResponse,
    private val scope: CoroutineScope
) : DataSource.Factory<Int, LineTrafficGDPItem>() {

    val sourceLiveData = MutableLiveData<CategoryDetailsDataSource>()

    override fun create(): DataSource<Int, LineTrafficGDPItem> {
        val source = CategoryDetailsDataSource(
            itemsAsync,
            scope
        )
        // postValue hands the source over on the main thread, so create can run on a background
        // thread.
        sourceLiveData.postValue(source)
        return source
    }

}
