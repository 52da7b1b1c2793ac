package display

import android.content.Context

/**
 * The app's session as the screens see it (written from its caller, DashboardFragment's log-out):
 * restart begins the app again at its launcher screen in a new task, after the session was ended.
 */
class SessionManager private constructor() {

    fun restart(context: Context) {
        Navigator.getInstance().startOnBoardingActivity(context)
    }

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
