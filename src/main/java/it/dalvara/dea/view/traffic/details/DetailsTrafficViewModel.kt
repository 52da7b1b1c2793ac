/*
 * Holds the state of a paged traffic-detail list and its totals for one usage category within a
 * date range. setup must run first: it builds the paging factory around load and creates the
 * LiveData the screen observes. Each page request goes through load, which sends the query through
 * deaManager and waits on pendingLoad. onResult completes pendingLoad once an answer in
 * deaManager.fetchLatest() is final. The summary LiveData reads the same fetchLatest() source to
 * fill trafficValue and trafficAmount for the selected trafficType.
 */
package it.dalvara.dea.view.traffic.details

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.delegate.GraphService
import app.detail.LineTrafficGdp
import app.detail.LineTrafficGdpItem
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.model2.PageDataSource
import app.model2.PageDataSourceFactory
import app.model2.PagingResponse
import app.util2.DateUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import subscription.LoadState
import usage.UsageCategory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.truncate

class DetailsTrafficViewModel(val deaManager: GraphService) : ViewModel() {
    private lateinit var dataSourceFactory : PageDataSourceFactory
    lateinit var networkStateSource : MutableLiveData<PageDataSource>
    private lateinit var lifecycleOwner: LifecycleOwner
    lateinit var itemPagedList: LiveData<PagedList<LineTrafficGdpItem>>
    val loading = MutableLiveData(true)
    var trafficAmount : MutableLiveData<String> = MutableLiveData("")
    /**
     * The default range runs from six months before creation up to the creation time; both ends
     * are sent as yyyy-MM-dd strings.
     */
    var startDate : Date = DateUtils.addMonths(Date(),-6)
    var endDate : Date = Date()
    var trafficType = MutableLiveData<UsageCategory>()
    /**
     * Holds the page request that is still waiting for an answer; only load replaces it, and
     * onResult completes it.
     */
    var pendingLoad : CompletableDeferred<PagingResponse>? = null
        private set
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var trafficValue = MutableLiveData<Double>()
    val emptyFlag = MutableLiveData(false)
    val paidLoading = MutableLiveData(false)
    /**
     * Paid-only filter read by load and fetchTraffic; load ignores it and sends true when
     * trafficType is DATA.
     */
    private val onlyPaid = MutableLiveData(false)
    val smsFlag = MutableLiveData(false)
    val headerLabel = MutableLiveData("")
    val headerValue = MutableLiveData("")

    fun isSmsType(trafficType: UsageCategory) : Boolean{
        return if( trafficType == UsageCategory.SMS)
            true
        else false
    }

    fun isPaidTraffic() : Boolean{
        return trafficType.value == UsageCategory.DATA
    }

    /**
     * Requires setup to have run, since dataSourceFactory is lateinit. Invalidating the current
     * source makes the paging library create a new one and load from the first page again.
     */
    fun refreshData(onlyPaidTraffic : Boolean = false){
        paidLoading.postValue(false)
        onlyPaid.postValue(onlyPaidTraffic)
        dataSourceFactory.dataSourceLiveData.value?.invalidateData()
    }

    /** Back to the state a new detail starts from (the details screen resets before leaving for the traffic screen). */
    fun reset() {
        onlyPaid.value = false
        paidLoading.value = false
        emptyFlag.value = false
        loading.value = true
    }

    /**
     * Unlike refreshData, it keeps the current data source and asks it to repeat its failed
     * request.
     */
    fun retryLoad(onlyPaidTraffic : Boolean = false){
        onlyPaid.postValue(onlyPaidTraffic)
        dataSourceFactory.dataSourceLiveData.value?.runRetry()
    }

    /**
     * The transformation only runs while summary has an active observer, and it works through side
     * effects on trafficValue and trafficAmount. If no item matches the type or totalEvent is null
     * or empty, both are zeroed. For CALL, a null duration leaves trafficAmount unchanged. Any
     * response that is not a service response also zeroes both values, and CALL shows "0 sec".
     */
    val summary = deaManager.fetchLatest().map {
        it?.let { messageResponse ->
            if (messageResponse.isResponseService()) {
                messageResponse.data?.run {
                    val traffic = trafficItems?.firstOrNull {
                        it.type == trafficType.value?.stringId
                    }
                    if(traffic?.totalEvent.isNullOrEmpty()){
                        trafficValue.value = 0.0
                        trafficAmount.value = "0"
                    }
                    else{
                        trafficValue.value =   traffic?.cost
                        if(trafficType.value == UsageCategory.CALL ){
                            traffic?.duration?.let { trafficAmount.value = formatDuration(it.toDouble())   }

                        }
                        else{
                            trafficAmount.value = traffic?.duration
                        }

                    }
                }
            } else {
                trafficValue.value = 0.0
                trafficAmount.value = if(trafficType.value == UsageCategory.CALL ) "0 sec" else "0"
            }
        }
    }

    /**
     * Truncates each part to whole units. For example, 3725 seconds gives hours 1, minutes 2 and
     * seconds 5, so the result is "1 ore 2 min 5 sec". An input of 65 gives "1 min 5 sec", and 59
     * gives "59 sec".
     */
    private fun formatDuration(seconds: Double): String {
        val hours = truncate(seconds / 3600).toInt() // Estrae le ore
        val minutes = truncate((seconds % 3600) / 60).toInt() // Estrae i minuti
        val remainingSeconds = truncate(seconds % 60).toInt() // Secondi rimanenti

        return if (hours == 0) {
            if (minutes != 0) {
                "$minutes min $remainingSeconds sec"
            } else {
                "$remainingSeconds sec"
            }
        } else {
            "$hours ore $minutes min $remainingSeconds sec"
        }
    }

    /**
     * Must run before any other paging call, and lifecycleOwner must outlive the observers that
     * load adds. With a prefetch distance of 1, the next page is requested only when the list is
     * one item from its end.
     */
    fun setup(lifecycle: LifecycleOwner, pageSize: Int){
        lifecycleOwner = lifecycle
        dataSourceFactory = PageDataSourceFactory(::load, viewModelScope )
        networkStateSource = dataSourceFactory.dataSourceLiveData
        var config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setPrefetchDistance(1)
                .setEnablePlaceholders(false)
                .build()
        itemPagedList = LivePagedListBuilder<Int, LineTrafficGdpItem>(dataSourceFactory,config).build()
    }

    /**
     * switchMap follows the factory's current source, so the state shown still comes from the new
     * source after invalidation.
     */
    fun getNetworkState(): LiveData<LoadState> {
        return dataSourceFactory.dataSourceLiveData.switchMap(PageDataSource::loadStatus)
    }

    /**
     * Asks for page 0 with a page size of "999999" in a single request, outside the paging flow.
     */
    fun fetchTraffic(){
        deaManager.saveSubscription(
            (deaManager).getSelectedContact().value,
            dateFormat.format(startDate),
            dateFormat.format(endDate), trafficType.value?.stringId ,0, "999999",
            onlyPaid.value)
    }

    /**
     * Suspends the pager's page request until onResult completes pendingLoad. The request itself
     * runs on viewModelScope, and its answer is read back from deaManager.fetchLatest().
     */
    private suspend fun load(page: Int , itemPerPage: Int) : PagingResponse {
        // Waits for a previous page request that is still pending
        if (pendingLoad?.isCompleted == false) {
            // The earlier deferred is replaced only once it has completed, so its observer has
            // been removed by then.
            pendingLoad?.await()
        }
        // A fresh deferred for every request; the pager's coroutine stays suspended on it at the
        // return line.
        pendingLoad = CompletableDeferred()
        val paidFilter = if( isPaidTraffic() ) true else onlyPaid.value
        Log.e("PAGE","Paid is $paidFilter")
        viewModelScope.launch {
            deaManager.saveSubscription(
                    deaManager.getSelectedContact().value,
                    dateFormat.format(startDate),
                    dateFormat.format(endDate), trafficType.value?.stringId ,page, itemPerPage.toString(),
                    paidFilter)

            // The observer stays attached until onResult removes it. Until then, every new
            // emission of fetchLatest() is passed to onResult for this page.
            deaManager.fetchLatest().observe(lifecycleOwner)
            {
                onResult(page,this@DetailsTrafficViewModel,it)
            }
        }
        return pendingLoad!!.await()
    }

    /**
     * Completes pendingLoad only with a final answer. A null result, or one that is neither a
     * service nor an error response, leaves the observer attached and the pager waiting.
     */
    private fun onResult(page: Int, model: DetailsTrafficViewModel,  result: ResponseResult<LineTrafficGdp>?){
        result?.let{ messageResponse ->
            when {
                messageResponse.isResponseService() -> {
                    if(page == 1)
                        // Only the first page decides whether the whole list is empty.
                        model.emptyFlag.postValue(messageResponse.data?.trafficItems.isNullOrEmpty())
                    messageResponse.data?.let { response ->
                        val data = response.trafficItems ?: emptyList()
                        // An empty or null item list ends paging with DONE and an empty page.
                        if(response.trafficItems.isNullOrEmpty())
                        {
                            model.deaManager.fetchLatest().removeObservers(model.lifecycleOwner)
                            model.pendingLoad?.complete(PagingResponse(LoadState.DONE, data.toMutableList()))
                        }
                        else
                        {
                            // Keeps observing while some item has no called number yet
                            if( model.trafficType.value != UsageCategory.DATA &&  data.any { it.calledNumber.isEmpty() }) {
                                return
                            }
                            model.deaManager.fetchLatest().removeObservers(model.lifecycleOwner)
                            model.pendingLoad?.complete(PagingResponse(LoadState.DONE, data.toMutableList()))
                        }
                    }
                }
                // An error on page 1 is reported as INITIAL_ERROR and on later pages as ERROR, so
                // the pager can tell a failed first load from a failed append.
                messageResponse.isErrorResponse() -> {
                    model.deaManager.fetchLatest().removeObservers(model.lifecycleOwner)
                    if(page == 1)
                        model.pendingLoad?.complete(PagingResponse(LoadState.INITIAL_ERROR,null))
                    else
                        model.pendingLoad?.complete(PagingResponse(LoadState.ERROR,null))
                }

            }
        }
    }

}
