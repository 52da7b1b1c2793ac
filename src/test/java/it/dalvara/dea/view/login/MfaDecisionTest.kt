/*
 * Checks how the suspend function LoginViewModel.isMfaRequired turns the auth-challenge
 * configuration into its answer. The GraphService proxy returns the shared config SingleLiveEvent
 * from getStateFor and null from every other call, so the test controls when the configuration
 * arrives and what it holds. decide starts the call on the main dispatcher, drains the main
 * looper, posts the answer to config, and drains the looper again. The value written into the
 * result slot is what the screen would get.
 */
package it.dalvara.dea.view.login

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.billing.SingleLiveEvent
import app.config3.AuthChallengeConfig
import app.delegate.GraphService
import app.error2.ErrorResult
import app.error2.ResponseMetadata
import app.error2.ResponseResult
import app.error2.SuccessResult
import app.review.ReviewHandler
import app.review.ReviewTracker
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The log-in screen asks LoginViewModel.isMfaRequired whether this environment's log-in goes
 * through the two-factor check: the auth-challenge configuration decides (MFA -> true, plain
 * credentials -> false), and a failed load leaves it unknown (null).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MfaDecisionTest {

    /**
     * Records every method name the proxy receives, in order, including Object methods.
     */
    private val asked = mutableListOf<String>()
    private val config = SingleLiveEvent<ResponseResult<AuthChallengeConfig>>()

    private val viewModel: LoginViewModel = run {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val gateway = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GraphService::class.java)) { _, m, _ ->
            asked.add(m.name)
            if (m.name == "getStateFor") config else null
        } as GraphService
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReviewHandler::class.java)) { _, _, _ -> null } as ReviewHandler
        LoginViewModel(app, gateway, ReviewTracker(app, handler))
    }

    /**
     * Kept in the RESUMED state, so LiveData observers registered with this owner are active and
     * receive values as they are set.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /** Starts isMfaRequired, then lets the configuration answer; returns what the screen got. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun decide(answer: ResponseResult<AuthChallengeConfig>): Array<Any?> {
        // This placeholder lets a test tell "not answered yet" apart from a real null answer. A
        // failed load must overwrite it with null.
        val got = arrayOf<Any?>("still waiting")
        // With UNDISPATCHED on Main.immediate, the coroutine body runs on the test thread right
        // away, up to its first suspension. isMfaRequired has therefore started before any answer
        // is set.
        GlobalScope.launch(Dispatchers.Main.immediate, CoroutineStart.UNDISPATCHED) { got[0] = viewModel.isMfaRequired(owner) }
        shadowOf(Looper.getMainLooper()).idle()
        // setValue runs on the main thread and reaches active observers directly. The idle that
        // follows runs whatever the resumed call posts to the main looper.
        config.setValue(answer)
        shadowOf(Looper.getMainLooper()).idle()
        return got
    }

    /**
     * Builds the configuration with Gson from JSON whose single field, dea, holds the challenge
     * type, for example {"dea":"MFA"}.
     */
    private fun configWith(type: String) =
        SuccessResult(Gson().fromJson("{\"dea\":\"$type\"}", AuthChallengeConfig::class.java))

    @Test
    fun mfaConfigurationRequiresTheCheck() {
        assertEquals(true, decide(configWith("MFA"))[0])
        // Reaching the decision must take exactly one gateway call, getStateFor.
        assertEquals(listOf("getStateFor"), asked)
    }

    @Test
    fun credentialsConfigurationSkipsTheCheck() {
        assertEquals(false, decide(configWith("CREDENTIALS"))[0])
    }

    @Test
    fun failedLoadLeavesItUnknown() {
        // The answer must be null: the placeholder has to be replaced, not reported as false.
        assertNull(decide(ErrorResult(ResponseMetadata("ERR", null, "config unavailable")))[0])
    }
}
