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
import org.junit.Assert.assertEquals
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

    private val recorder = GraphServiceRecorder()
    private val model = DetailsTrafficViewModel(recorder.service)
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    @Test
    fun callTrafficOfTheSelectedLineIsRequestedAndItsDurationShownInHoursMinutesSeconds() {
        val line = Gson().fromJson("{\"id\":\"L1\",\"contractId\":\"C9\"}", Line::class.java)
        recorder.live("getSelectedContact").value = line
        model.trafficType.value = UsageCategory.CALL
        model.startDate = day.parse("2024-01-01")!!
        model.endDate = day.parse("2024-01-31")!!
        model.summary.observeForever { }

        model.fetchTraffic()
        // BillingRepository's traffic summary slot: line, from, to, type, page, size, paid only.
        assertEquals(
            "saveSubscription" to listOf(line, "2024-01-01", "2024-01-31", "voce", 0, "999999", false),
            recorder.calls.last { it.first == "saveSubscription" }
        )

        recorder.live("fetchLatest").value = SuccessResult(LineTrafficGdp(listOf(
            LineTrafficGdpItem(type = "messaggio", duration = "4", cost = 0.2, totalEvent = "4"),
            LineTrafficGdpItem(type = "voce", duration = "3725", cost = 1.5, totalEvent = "3")
        )))
        assertEquals("1 ore 2 min 5 sec", model.trafficAmount.value)
        assertEquals(1.5, model.trafficValue.value!!, 0.0)

        recorder.live("fetchLatest").value = ErrorResult<LineTrafficGdp>(ResponseMetadata("ERR", "traffic", "error"))
        assertEquals("0 sec", model.trafficAmount.value)
        assertEquals(0.0, model.trafficValue.value!!, 0.0)
    }
}
