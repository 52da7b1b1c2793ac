package display

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * What the app shows outside its screens (written from its caller, WelcomeFragment's logout):
 * clear removes the app's notifications, so nothing of the ended session stays on display.
 */
class DisplayManager private constructor() {

    fun clear(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    companion object {
        private val instance = DisplayManager()

        @JvmStatic
        fun getInstance(): DisplayManager = instance
    }
}
