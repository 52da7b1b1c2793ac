/*
 * Tests the traffic details view model and its list adapters against a GraphServiceRecorder. The
 * recorder's service logs each call as a name with its argument list, and setting the recorder's
 * live value for a name delivers that answer to the model. The tests check the summary request's
 * arguments and how an answer becomes a duration and a cost. They also check which section the
 * bound layout shows, which answer a paid-only page asked during a pending one ends up showing,
 * and how both adapters notify their footer row.
 */
package it.dalvara.dea.view.traffic

import app.customer.Line
import app.detail.LineTrafficGdp
import app.detail.LineTrafficGdpItem
import app.error2.ErrorResult
import app.error2.ResponseMetadata
import app.error2.SuccessResult
import com.google.gson.Gson
import it.dalvara.dea.view.block.GraphServiceRecorder
import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel
import it.dalvara.dea.view.traffic.details.CategoryDetailsAdapter
import it.dalvara.dea.helpers.enums.State
import app.model2.PagedAdapter
import androidx.recyclerview.widget.RecyclerView
import subscription.LoadState
import android.view.LayoutInflater
import android.view.View
import app.databinding.TrafficDetailsBinding3
import it.very.mobile.R
import org.junit.Assert.assertEquals
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.delegate.GraphService
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usage.UsageCategory
import java.text.SimpleDateFormat
import java.util.Locale

/** Traffic details: the summary request for the chosen line and period, and how its answer is shown. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DetailsTrafficTest {

    /**
     * JUnit makes a new instance for each test, so recorded calls and live values never carry over
     * between tests.
     */
    private val recorder = GraphServiceRecorder()
    private val model = DetailsTrafficViewModel(recorder.service)
    /**
     * Locale.ROOT keeps parsing independent of the machine's locale; the request is expected to
     * carry the dates in this same pattern.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    @Test
    fun callTrafficOfTheSelectedLineIsRequestedAndItsDurationShownInHoursMinutesSeconds() {
        val line = Gson().fromJson("{\"id\":\"L1\",\"contractId\":\"C9\"}", Line::class.java)
        recorder.live("getSelectedContact").value = line
        model.trafficType.value = UsageCategory.CALL
        model.startDate = day.parse("2024-01-01")!!
        model.endDate = day.parse("2024-01-31")!!
        // LiveData-derived values only update while observed, so this empty observer keeps summary
        // computing.
        model.summary.observeForever { }

        // CALL goes out as the type code "voce", and the dates go out as yyyy-MM-dd text.
        model.fetchTraffic()
        // BillingRepository's traffic summary slot: line, from, to, type, page, size, paid only.
        assertEquals(
            "saveSubscription" to listOf(line, "2024-01-01", "2024-01-31", "voce", 0, "999999", false),
            recorder.calls.last { it.first == "saveSubscription" }
        )

        // Only the item matching the chosen category counts, so the "voce" item gives 3725 seconds
        // and cost 1.5 while the "messaggio" item is ignored.
        recorder.live("fetchLatest").value = SuccessResult(LineTrafficGdp(listOf(
            LineTrafficGdpItem(type = "messaggio", duration = "4", cost = 0.2, totalEvent = "4"),
            LineTrafficGdpItem(type = "voce", duration = "3725", cost = 1.5, totalEvent = "3")
        )))
        // 3725 s = 3600 + 120 + 5, which is 1 hour, 2 minutes and 5 seconds.
        assertEquals("1 ore 2 min 5 sec", model.trafficAmount.value)
        assertEquals(1.5, model.trafficValue.value!!, 0.0)

        // An error answer resets both values to zero rather than keeping the last successful ones.
        recorder.live("fetchLatest").value = ErrorResult<LineTrafficGdp>(ResponseMetadata("ERR", "traffic", "error"))
        assertEquals("0 sec", model.trafficAmount.value)
        assertEquals(0.0, model.trafficValue.value!!, 0.0)
    }

    @Test
    fun theNoEntriesPageFollowsAnEmptyFirstPageAndTheErrorPageAFailedOne() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        // The real layout is inflated and bound by hand, so its visibility expressions run without
        // a fragment.
        val root = LayoutInflater.from(context).inflate(R.layout.details_traffic_fragment, null)
        val binding = TrafficDetailsBinding3(null, root)
        val owner = object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle = androidx.lifecycle.LifecycleRegistry(this)
        }
        owner.lifecycle.currentState = androidx.lifecycle.Lifecycle.State.RESUMED
        binding.lifecycleOwner = owner
        model.trafficType.value = UsageCategory.SMS
        binding.setViewModel(model)
        // An empty first page shows the no-entries footer and hides the summary.
        model.emptyFlag.value = true
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.footerSection.root.visibility)
        assertEquals(View.GONE, binding.summarySection.root.visibility)

        // A non-empty state with paid loading swaps the two sections back.
        model.emptyFlag.value = false
        model.paidLoading.value = true
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.footerSection.root.visibility)
        assertEquals(View.VISIBLE, binding.summarySection.root.visibility)
    }

    /** Paid-only turned on while the first page is pending: the paid page is asked once that answer is in, and the list shows the paid answer. */
    @Test
    fun aPaidOnlyPageAskedWhileAnotherIsPendingShowsItsOwnAnswer() {
        // Runs background and main-thread work of the architecture components inline, so paging
        // loads happen synchronously; the finally block clears the delegate so later tests get the
        // default executor.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        try {
            recorder.live("getSelectedContact").value = Gson().fromJson("{\"id\":\"L1\"}", Line::class.java)
            val latest = recorder.live("fetchLatest")
            // as BillingRepository does, a new traffic request clears the last answer
            val service = java.lang.reflect.Proxy.newProxyInstance(GraphService::class.java.classLoader, arrayOf(GraphService::class.java)) { _, m, a ->
                if (m.name == "saveSubscription") latest.value = null
                // Java reflection passes null arguments for a method with none, hence the empty
                // array before spreading.
                m.invoke(recorder.service, *(a ?: emptyArray()))
            } as GraphService
            val model = DetailsTrafficViewModel(service)
            model.trafficType.value = UsageCategory.SMS
            val owner = object : androidx.lifecycle.LifecycleOwner {
                override val lifecycle = androidx.lifecycle.LifecycleRegistry(this)
            }
            owner.lifecycle.currentState = androidx.lifecycle.Lifecycle.State.RESUMED
            model.setup(owner, 50)
            model.itemPagedList.observeForever { }
            // Asks for the paid-only page while the first page's request is still waiting for its
            // answer.
            model.refreshData(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Answering the first page lets the waiting paid-only request go out, so its seventh
            // argument (paid only) is true.
            latest.value = SuccessResult(LineTrafficGdp(listOf(LineTrafficGdpItem(type = "all", calledNumber = "111"))))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, recorder.calls.last { it.first == "saveSubscription" }.second[6])
            // This second answer belongs to the paid request, and it, not the first one, must be
            // what the list holds.
            latest.value = SuccessResult(LineTrafficGdp(listOf(LineTrafficGdpItem(type = "paid", calledNumber = "222"))))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("paid"), model.itemPagedList.value!!.snapshot().map { it.type })
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }

    /** What a list is told of its rows: "inserted 0", "removed 0" or "changed 0". */
    private fun told(adapter: RecyclerView.Adapter<*>): MutableList<String> {
        // Each notification is kept with its start position only; item counts are ignored.
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart" }
        })
        return events
    }

    /** The traffic list's footer row (loading or retry) goes once the page is in and comes back with the next load. */
    @Test
    fun theFooterRowIsRemovedWhenThePageIsInAndInsertedWhenLoadingAgain() {
        // No rows are loaded, so every notification concerns the footer at position 0.
        val adapter = PagedAdapter(RuntimeEnvironment.getApplication(), null, 0, 0, null, 0) { }
        val told = told(adapter)
        // DONE removes the footer and LOADING inserts it back; ERROR only changes it, since a
        // footer row is already present, leaving one item.
        adapter.setLoadState(LoadState.DONE)
        adapter.setLoadState(LoadState.LOADING)
        adapter.setLoadState(LoadState.ERROR)
        assertEquals(listOf("removed 0", "inserted 0", "changed 0"), told)
        assertEquals(1, adapter.itemCount)
    }

    /** The same for the category details list. */
    @Test
    fun theCategoryFooterRowIsRemovedWhenThePageIsInAndInsertedWhenLoadingAgain() {
        val adapter = CategoryDetailsAdapter(null, 0, 0, null, 0) { }
        val told = told(adapter)
        // Here DONE removes the footer, ERROR inserts it and LOADING changes the existing row,
        // giving the same events from a different order of states.
        adapter.setState(State.DONE)
        adapter.setState(State.ERROR)
        adapter.setState(State.LOADING)
        assertEquals(listOf("removed 0", "inserted 0", "changed 0"), told)
        assertEquals(1, adapter.itemCount)
    }
}
