/*
 * Loads LineTrafficGDPItem pages through the suspending itemsAsync inside the given scope.
 * loadInitial requests page 1 and hands back 2 as the next key. loadAfter requests params.key and
 * hands back key plus one. No earlier pages are loaded. Each response's state is posted to
 * stateLiveData. On ERROR the same load is stored as the retry action, and retry runs it again.
 * refresh invalidates the source so paging builds a new one.
 */
package it.dalvara.dea.view.traffic.details

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import it.dalvara.dea.helpers.enums.State
import it.dalvara.windmanager.model.movements.LineTrafficGDPItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CategoryDetailsDataSource(
    private val itemsAsync: suspend (page: Int, size: Int) -> PagingResponse,
    private val scope: CoroutineScope
) : PageKeyedDataSource<Int, LineTrafficGDPItem>() {

    /**
     * postValue is used because the loads run in coroutines off the main thread. Observers receive
     * only the latest posted value.
     */
    var stateLiveData: MutableLiveData<State> = MutableLiveData()
    /**
     * Holds the most recent failed load, which replaces any earlier one.
     */
    private var retryAction : Completable? = null

    fun refresh() {
        invalidate()
    }

    fun retry() {
        retryAction?.let {
            // Each call subscribes anew, so each call reruns the load. The work runs on the io
            // scheduler and completes on the main thread.
            it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        }
    }

    private fun setRetryAction(action: Action?) {
        retryAction = action?.let {
            Completable.fromAction(action)
        }
    }

    private fun postState(state : State){
        stateLiveData.postValue(state)
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, LineTrafficGDPItem>
    ) {
        // Only appended pages post LOADING up front; loadInitial posts just the outcome.
        postState(State.LOADING)
        scope.launch {
            val response = itemsAsync(params.key, params.requestedLoadSize)
            postState(response.currentState)
            if (response.currentState == State.DONE) {
                // A DONE response must carry non-null items. Example: the key 3 page is delivered
                // with 4 as the next key.
                callback.onResult(response.items!!.toMutableList(), params.key + 1)
            }else if (response.currentState == State.ERROR){
                setRetryAction(Action{
                    loadAfter(params, callback)
                })
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, LineTrafficGDPItem>
    ) {
        //not needed
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, LineTrafficGDPItem>
    ) {
        scope.launch {
            val response = itemsAsync(1, params.requestedLoadSize)
            postState(response.currentState)
            if (response.currentState == State.DONE){
                // A null previous key means nothing is loaded before the first page. Page 2
                // follows.
                callback.onResult(
                    response.items!!.toMutableList(),
                    null,
                    2
                )
            }else if (response.currentState == State.ERROR){
                // The retry reruns loadInitial with the original params and callback, so a success
                // still reaches the first-page callback.
                setRetryAction(Action{
                    loadInitial(params, callback)
                })
            }
        }
    }
}
