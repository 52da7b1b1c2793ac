/*
 * Feeds AbroadViewModel contracts through the "getCategory" live data of a GraphServiceRecorder
 * and checks roamingDataUsage. The usage is expected only from a DATA insight in group ROAMING on
 * the first line's first option. A national DATA insight or a roaming VOICE insight leaves the
 * usage null. An error result keeps the last value. A line with no options leaves the usage unset.
 * The tests run on a plain Application rather than the app's own.
 */
package it.dalvara.dea.view.abroad

import androidx.test.core.app.ApplicationProvider
import app.customer.Contract
import app.error2.ErrorResult
import app.error2.ResponseMetadata
import app.error2.SuccessResult
import com.google.gson.Gson
import it.dalvara.dea.view.abroad.home.AbroadViewModel
import it.dalvara.dea.view.block.GraphServiceRecorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Roaming: the usage shown is the first option's roaming data insight, read from the contract's first line. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AbroadViewModelTest {

    /**
     * The insights text is spliced into the first option's insights array, so it must be
     * comma-separated JSON objects. The roaming summary total of 5000 never becomes the usage,
     * which shows the usage comes from the option.
     */
    private fun contract(insights: String) = Gson().fromJson(
        "{\"lines\":[{\"insightsSummary\":{\"roaming\":{\"insightSummaryValues\":[{\"type\":\"DATA\",\"total\":5000}]}}," +
            "\"options\":[{\"insights\":[$insights]}]}]}", Contract::class.java)

    @Test
    fun roamingDataInsightSetsUsageOtherInsightsAndErrorsDoNot() {
        val recorder = GraphServiceRecorder()
        val model = AbroadViewModel(ApplicationProvider.getApplicationContext(), recorder.service)
        // An observer that does nothing gives roamingUpdateEvent an active observer while results
        // are posted.
        model.roamingUpdateEvent.observeForever { }
        // Setting this live data's value delivers a result as the service's getCategory call
        // would.
        val category = recorder.live("getCategory")

        // Neither insight is roaming data: 900 is DATA but NATIONAL, and 800 is ROAMING but VOICE,
        // so the usage stays null.
        category.value = SuccessResult(contract(
            "{\"type\":\"DATA\",\"group\":\"NATIONAL\",\"nominal\":900},{\"type\":\"VOICE\",\"group\":\"ROAMING\",\"nominal\":800}"))
        assertEquals(null, model.roamingDataUsage.value)

        category.value = SuccessResult(contract("{\"type\":\"DATA\",\"group\":\"ROAMING\",\"nominal\":1234}"))
        assertEquals(1234L, model.roamingDataUsage.value)

        // An error does not clear the usage; 1234 from the previous result stays.
        category.value = ErrorResult<Contract>(ResponseMetadata("ERR_GENERIC", null, "ERR_GENERIC"))
        assertEquals(1234L, model.roamingDataUsage.value)
    }

    @Test
    fun aLineWithNoOptionsLeavesUsageUnset() {
        val recorder = GraphServiceRecorder()
        val model = AbroadViewModel(ApplicationProvider.getApplicationContext(), recorder.service)
        model.roamingUpdateEvent.observeForever { }

        // With an empty options array there is no first option to read, and the usage stays null
        // even though the summary holds 5000.
        recorder.live("getCategory").value = SuccessResult(Gson().fromJson(
            "{\"lines\":[{\"insightsSummary\":{\"roaming\":{\"insightSummaryValues\":[{\"type\":\"DATA\",\"total\":5000}]}}," +
                "\"options\":[]}]}", Contract::class.java))
        assertEquals(null, model.roamingDataUsage.value)
    }
}
