package display

import android.content.Context
import android.content.Intent

/**
 * Starts screens from outside the nav graph (written from its caller, EnrichmentLogoutFragment):
 * startOnBoardingActivity opens the app's launcher activity in a new task, which begins again at
 * the welcome screen.
 */
class Navigator private constructor() {

    fun startOnBoardingActivity(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val instance = Navigator()

        @JvmStatic
        fun getInstance(): Navigator = instance
    }
}
