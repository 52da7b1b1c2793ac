/*
 * Builds a DashboardViewModel over a GraphServiceRecorder's service, real preferences, a review
 * tracker and a repository over ApiModule's clients, then drives it directly with no screen. The
 * test checks three things in order. updatePinMatch compares newPin with confirmPin ignoring case.
 * removeLine and changeLine each leave their named call, with their arguments, as the recorder's
 * last entry. getAuthToken hands back the very live data the recorder keeps for "getMessage".
 */
package it.dalvara.dea.view.dashboard.managelines

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.customer.Line
import app.delegate.ApolloRepository
import app.prefs.PreferencesStore
import app.review.ReviewHandler
import app.review.ReviewTracker
import com.google.gson.Gson
import di.ApiModule
import it.dalvara.dea.view.block.GraphServiceRecorder
import it.dalvara.dea.view.dashboard.DashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Manage lines: picking a favourite line, saving it, and the switch to it once the gateway agrees. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ManageLinesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val recorder = GraphServiceRecorder()
    private val model = run {
        // The proxy answers every ReviewHandler call with null, so ReviewTracker can be built with
        // no real handler behind it.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReviewHandler::class.java)) { _, _, _ -> null } as ReviewHandler
        val module = ApiModule()
        DashboardViewModel(app, recorder.service, PreferencesStore(app), ReviewTracker(app, handler),
            ApolloRepository(module.provideGraphqlClient(module.provideHttpClient())))
    }

    @Test
    fun theChosenLineMatchesIgnoringCaseIsSavedAsFavouriteAndThenSelected() {
        // Gson fills only id and contractId, which is all the recorder comparisons below need.
        val line = Gson().fromJson("{\"id\":\"L2\",\"contractId\":\"C9\"}", Line::class.java)
        model.confirmPin.value = "L2"
        model.newPin.value = "l2"
        // "L2" against "l2": they differ only in case, so pinMatches is expected true.
        model.updatePinMatch()
        assertTrue(model.pinMatches.value!!)
        model.newPin.value = null
        // With newPin cleared, the same comparison must report false rather than leave the old
        // true.
        model.updatePinMatch()
        assertFalse(model.pinMatches.value!!)

        model.removeLine(line) // the favourite-line call (BillingRepository.setFavoriteLine's slot)
        // Each recorder entry is a pair of the call's name and its argument list, so this checks
        // both the call and that the same Line object was passed.
        assertEquals("fetchTariffDescription" to listOf(line), recorder.calls.last())
        // the screen waits on the favourite-line result, which is the repository's getMessage
        assertSame(recorder.live("getMessage"), model.getAuthToken())

        model.changeLine(line, false, false, false)
        // The three flags are passed through unchanged, in order, after the line.
        assertEquals("updateContactFlags" to listOf(line, false, false, false), recorder.calls.last())
    }
}
