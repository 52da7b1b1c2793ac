/*
 * Forwards monitor events to Firebase through a separately named FirebaseApp that is registered
 * once, when the agent is constructed. Each event first sets the user ID in Analytics and, when it
 * is present, in Crashlytics. Only alarm and error events are then reported; info and warning
 * events stop after the user ID step. Alarms add compressed, Base64-encoded details to the
 * Crashlytics log and record a non-fatal AdamAlertException, while errors record their own
 * throwable.
 */
package it.midetra.eime.core.services.monitoring.agents

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import it.midetra.eime.core.foundations.string.compressString
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitorAgent
import it.midetra.eime.core.services.monitoring.AdamMonitorEvent
import it.midetra.eime.core.services.monitoring.AdamMonitorEventAlarm
import it.midetra.eime.core.services.monitoring.AdamMonitorEventError

internal class FirebaseAgent(val options: FirebaseOptions) : AdamMonitorAgent() {

    companion object {
        /**
         * Name under which the agent's FirebaseApp is registered, kept apart from the default app.
         */
        private const val ADAM_FIREBASE_APP: String = "ADAM_FIREBASE_APP"
    }

    init {
        initFirebase(options)
    }

    /**
     * Signs in anonymously on the named app and reports the outcome asynchronously through
     * callback; a failed task is logged with its exception before false is reported.
     */
    private fun auth(callback: (Boolean) -> Unit) {
        try {
            Firebase.auth(Firebase.app(ADAM_FIREBASE_APP)).signInAnonymously()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        callback(true)
                    } else {
                        AdamLogger.e(FirebaseAgent::class.java.simpleName, "Firebase sign in anonymously failure - ${task.exception}")
                        callback(false)
                    }
                }
        } catch (e: IllegalStateException) {
            AdamLogger.e(FirebaseAgent::class.java.simpleName, e)
            if (isLogged()) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    /**
     * Initialization is skipped when an app with this name already exists, because FirebaseApp
     * rejects a second app with the same name. Failures of initializeApp are logged rather than
     * thrown, so construction still completes.
     */
    private fun initFirebase(options: FirebaseOptions) {
        var found = false
        FirebaseApp.getApps(EimeRuntime.androidContext).forEach {
            if(it.name ==  ADAM_FIREBASE_APP){
                found = true
            }
        }
        if(!found){
            try {
                FirebaseApp.initializeApp(EimeRuntime.androidContext, options, ADAM_FIREBASE_APP)
            } catch (e: Exception) {
                AdamLogger.e("initFirebase", e)
            }
        }
    }

    private fun isLogged() = FirebaseApp.getApps(EimeRuntime.androidContext)
        .contains(Firebase.app(ADAM_FIREBASE_APP)) && Firebase.auth(Firebase.app(ADAM_FIREBASE_APP)).currentUser != null

    override fun onEvent(event: AdamMonitorEvent) {
        // Firebase.analytics belongs to the default app, and a null user clears the ID there;
        // Crashlytics is only given a non-null ID.
        Firebase.analytics.setUserId(event.user)
        if(event.user != null){
            FirebaseCrashlytics.getInstance().setUserId(event.user!!)
        }

        // Both alarms and errors use this, so both appear as an ALARM analytics event that carries
        // the message.
        fun submitAlarmMessage(event: AdamMonitorEvent) {
            val bundle = Bundle()
            bundle.putString("MESSAGE", event.message)
            Firebase.analytics.logEvent("ALARM", bundle)
            FirebaseCrashlytics.getInstance().log(event.message)
        }

        if (event.type == AdamMonitorEvent.Type.ALARM) {
            submitAlarmMessage(event)
            try {
                val bytes = compressString((event as AdamMonitorEventAlarm).getDetails())
                if (bytes != null) {
                    FirebaseCrashlytics.getInstance().log(encodeBase64ToString(bytes))
                    // Crashlytics attaches its log lines to the next recorded report, so this
                    // non-fatal exception carries the message and the encoded details. When
                    // compression returns null, only the message is logged.
                    FirebaseCrashlytics.getInstance().recordException(AdamAlertException())
                }
            } catch (e: Exception) {
                AdamLogger.e("Adam", e)
            }
        } else if (event.type == AdamMonitorEvent.Type.ERROR) {
            submitAlarmMessage(event)
            try {
                val error = event as AdamMonitorEventError
                if (error.throwable != null) {
                    FirebaseCrashlytics.getInstance().recordException(error.throwable)
                }
            } catch (e: Exception) {
                AdamLogger.e("Adam", e)
            }
        }
    }
}
