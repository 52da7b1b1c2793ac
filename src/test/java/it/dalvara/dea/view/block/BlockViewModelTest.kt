/*
 * Unit-tests BlockViewModel against GraphServiceRecorder, a proxy that logs every GraphService
 * call and returns one MutableLiveData per method name. The first test checks that each view-model
 * entry point becomes one recorded call, in order, and hands back the recorder's own LiveData. The
 * second test pushes contracts into getCategory's result to drive the title. The third test parses
 * gateway-shaped JSON with Gson into BlockItem and BillshockSetting and checks the properties the
 * screen reads.
 */
package it.dalvara.dea.view.block

import app.customer.Contract
import app.error2.SuccessResult
import billshock.BillshockParams
import billshock.BillshockSetting
import blocking.BlockItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Barring and bill shock: BlockViewModel's calls into GraphService and the models read from the gateway's answers. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class BlockViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each model gets a fresh recorder. Because the
     * model is built on the recorder's service, calls made during construction are recorded too.
     */
    private val recorder = GraphServiceRecorder()
    private val model = BlockViewModel(recorder.service)

    @Test
    fun loadsAndChangesGoToTheBarringAndBillShockCalls() {
        // assertSame shows that the model returns the recorder's LiveData as it is, without
        // wrapping it.
        assertSame(recorder.live("fetchHistory"), model.loadBillingAccounts("BA3001"))
        assertSame(recorder.live("fetchEvents"), model.loadServices("BA3001"))
        model.applyProductAction("BAR_PREMIUM", "BLOCK")
        val params = BillshockParams("R1", "Roaming", "T1")
        model.setLimit("50.0", params, true)
        assertEquals(
            listOf(
                "getCategory" to emptyList(), // the contract behind the title, read once on creation
                "fetchHistory" to listOf("BA3001"),
                "fetchEvents" to listOf("BA3001"),
                "validateCode" to listOf("BAR_PREMIUM", "BLOCK"),
                "submitCard" to listOf("50.0", params, true)
            ),
            recorder.calls
        )
    }

    @Test
    fun titleTakesTheFirstLinesBillingAccountAndKeepsItOnANullContract() {
        // The observer keeps resultSignal observed for the whole test, since LiveData
        // transformations run only while something observes them.
        model.resultSignal.observeForever { }
        // The contract has two lines, and the title must come from the first one, BA3001, not from
        // BA9.
        val contract = Gson().fromJson("{\"lines\":[{\"billingCenterCode\":\"BA3001\"},{\"billingCenterCode\":\"BA9\"}]}", Contract::class.java)
        recorder.live("getCategory").value = SuccessResult(contract)
        assertEquals("BA3001", model.title.value)
        // A success carrying a null contract leaves the earlier title in place instead of clearing
        // it.
        recorder.live("getCategory").value = SuccessResult<Contract>(null)
        assertEquals("BA3001", model.title.value)
    }

    @Test
    fun gatewayBarringAndBillShockRowsBecomeTheScreensModels() {
        val blocks: List<BlockItem> = Gson().fromJson(
            "[{\"id\":\"B1\",\"code\":\"BAR_PREMIUM\",\"name\":\"Premium services\",\"description\":\"Block premium-rate numbers\",\"status\":\"BLOCKED\"}]",
            object : TypeToken<List<BlockItem>>() {}.type
        )
        assertEquals("Premium services", blocks[0].title)
        assertEquals("BLOCKED", blocks[0].status)
        // active follows isChecked, not the BLOCKED status read from the JSON: it is false as
        // parsed and true once the item is checked.
        assertFalse(blocks[0].active)
        blocks[0].isChecked = true
        assertTrue(blocks[0].active)

        val settings: List<BillshockSetting> = Gson().fromJson(
            "[{\"value\":\"50.0\",\"parameters\":{\"CH_BalanceResourceID\":\"R1\",\"CH_BillShockServiceType\":\"Roaming\",\"CH_ThresholdID\":\"T1\"},\"unlimited\":true,\"status\":\"SUSPENDED\",\"possibleValues\":[\"20.0\",\"50.0\"]}]",
            object : TypeToken<List<BillshockSetting>>() {}.type
        )
        // params is filled from the gateway's CH_ keys: CH_BillShockServiceType becomes type and
        // CH_ThresholdID becomes category.
        assertEquals("Roaming", settings[0].params?.type)
        assertEquals("T1", settings[0].params?.category)
        // values comes from possibleValues, defaultValue from value, and active from unlimited.
        assertEquals(listOf("20.0", "50.0"), settings[0].values)
        assertEquals("50.0", settings[0].defaultValue)
        assertTrue(settings[0].active)
        assertEquals("SUSPENDED", settings[0].status)
    }
}
