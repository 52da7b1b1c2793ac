/*
 * Feeds LineTrafficGdpItem pages to the Paging library by calling itemsAsync(page, size) inside
 * the supplied coroutine scope, starting at page 1 and moving forward only. Each load posts
 * LOADING to loadStatus and then the state carried by the response. A DONE response hands the
 * items to Paging with the next page key. An ERROR response stores a retry that repeats the same
 * load call, and runRetry() runs that stored retry.
 */
package app.model2

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.detail.LineTrafficGdpItem
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import subscription.LoadState

class PageDataSource(
    private val itemsAsync: suspend (Int, Int) -> PagingResponse,
    private val scope: CoroutineScope
): PageKeyedDataSource<Int, LineTrafficGdpItem>() {
    /**
     * Updates go through postValue, so the coroutine can post them from any thread and observers
     * receive them on the main thread.
     */
    var loadStatus: MutableLiveData<LoadState> = MutableLiveData()
    /**
     * Holds the most recent failed load; each later failure replaces it.
     */
    private var retryAction: Completable? = null
    fun runRetry() {
        if (retryAction != null) {
            // Subscribing runs the wrapped load call on an IO thread; that call posts LOADING
            // again and launches a new coroutine in scope.
            retryAction!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, LineTrafficGdpItem>,
    ) {
        // Pages are only loaded forward.
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, LineTrafficGdpItem>,
    ) {
        // kickstart the spinner
        postState(LoadState.LOADING)
        scope.launch {
            // Page numbers start at 1; requestedLoadSize comes from the Paging configuration.
            val result = itemsAsync(1, params.requestedLoadSize)
            postState(result.currentState)
            if (result.currentState == LoadState.DONE) {
                // There is no previous key because loadBefore loads nothing, and the next key is
                // 2.
                callback.onResult(result.items!!.toMutableList(), null, 2)
            } else if (result.currentState == LoadState.ERROR) {
                // The retry captures the same params and callback, so the initial load is repeated
                // unchanged.
                setRetryAction(Action { loadInitial(params, callback) })
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LineTrafficGdpItem>) {
        // show the spinner
        postState(LoadState.LOADING)
        scope.launch {
            val result = itemsAsync(params.key, params.requestedLoadSize)
            postState(result.currentState)
            if (result.currentState == LoadState.DONE) {
                // Example: after page 3 loads, Paging's next loadAfter call receives key 4.
                callback.onResult(result.items!!.toMutableList(), params.key + 1)
            } else if (result.currentState == LoadState.ERROR) {
                setRetryAction(Action { loadAfter(params, callback) })
            }
        }
    }

    private fun setRetryAction(action: Action?) {
        retryAction = if (action == null) null else Completable.fromAction(action)
    }

    private fun postState(state: LoadState) {
        loadStatus.postValue(state)
    }

    fun invalidateData(){
        // Invalidating makes Paging ask the factory for a new data source.
        this.invalidate()
    }

}
