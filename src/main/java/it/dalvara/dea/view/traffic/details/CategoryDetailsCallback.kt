package it.dalvara.dea.view.traffic.details

import androidx.paging.PagedList
import it.dalvara.windmanager.model.movements.LineTrafficGDPItem

/**
 * This boundary callback gets notified when user reaches to the edges of the list.
 */
class CategoryDetailsCallback :
    PagedList.BoundaryCallback<LineTrafficGDPItem>() {

    /**
     * Each override only calls the base implementation, so reaching a list edge triggers no extra
     * loading.
     */
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
    }

    override fun onItemAtEndLoaded(itemAtEnd: LineTrafficGDPItem) {
        super.onItemAtEndLoaded(itemAtEnd)
    }

    override fun onItemAtFrontLoaded(itemAtFront: LineTrafficGDPItem) {
        super.onItemAtFrontLoaded(itemAtFront)
    }
}
