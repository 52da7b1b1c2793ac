/*
 * Exposes the GraphService as a SessionManager and its flag event, and forwards the enable and
 * logout calls to it. It also publishes the stored environment. clearDataAndRestart wipes app
 * data, stores the chosen environment, then relaunches the app and ends the process. On the next
 * start, DeaApplication.onCreate applies that environment.
 */
package it.dalvara.dea.view

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SingleLiveEvent
import app.billing.SessionManager
import app.config2.AppConfig.Environment2
import app.delegate.GraphService
import app.prefs.PreferencesStore
import it.dalvara.dea.DeaApplication
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class MainViewModel(
    private val deaManager: GraphService, private val preferenceHelper: PreferencesStore
) : ViewModel() {
    val environmentLiveData = MutableLiveData<Environment2>()

    val deaRepository: SessionManager get() = deaManager

    val deaStatusFlow: SingleLiveEvent<Boolean> get() = deaManager.flag

    fun enableDea() {
        deaManager.endSession(true)
    }

    fun loadEnvironment() {
        // setValue must be called on the main thread.
        environmentLiveData.value = preferenceHelper.getEnvironment()
    }

    fun logout() {
        deaManager.logout()
    }

    fun clearDataAndRestart(context: Activity, env: Environment2) {
        // viewModelScope runs on the main dispatcher, so the file deletion below runs on the main
        // thread.
        viewModelScope.launch {
            val isClearDataSuccessful =
                (context.application as DeaApplication).clearAppData()
            // Stored after the wipe and regardless of its result, so the relaunched process reads
            // it in onCreate.
            preferenceHelper.setEnvironment(env)
            if (isClearDataSuccessful) {
                Log.e("DASHBOARD_DEA", "APP DATA HAS BEEN CLEARED")
                val intent =
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                if (intent != null) {
                    // Combined with NEW_TASK, this clears the existing task. NEW_TASK is needed
                    // because the start comes from the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.applicationContext.startActivity(intent)
                    // Ends the process so the relaunch gets a fresh one and Application.onCreate
                    // runs again. If no launch intent exists, nothing restarts.
                    exitProcess(0)
                }
            }
        }
    }
}
