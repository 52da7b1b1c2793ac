package it.dalvara.dea.view.tellevan

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import it.dalvara.dea.view.block.GraphServiceRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/** giga_green: setting the green agreement sends the line with today's date and hands back the agreement result. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TelleVanViewModelTest {

    @Test
    fun agreementIsSentForTheLineWithTodaysDate() {
        val recorder = GraphServiceRecorder()
        val model = TelleVanViewModel(ApplicationProvider.getApplicationContext(), recorder.service)

        val result = model.submitAgreement("L1")

        val request = recorder.calls.single { it.first == "sendFeedback" }.second[0]
        assertEquals("{\"lineId\":\"L1\",\"date\":\"${SimpleDateFormat("yyyy-MM-dd").format(Date())}\"}", Gson().toJson(request))
        assertSame(recorder.live("fetchRechargeInfo"), result)
    }
}
