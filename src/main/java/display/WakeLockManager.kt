// Written from its caller (the delete-account screen), which this tree lacks: the holder of the
// app's wake lock, released when the account is gone.
package display

import android.content.Context
import android.os.PowerManager

class WakeLockManager private constructor() {

    private var wakeLock: PowerManager.WakeLock? = null

    /** Lets the device sleep again; without a held lock nothing happens. */
    fun release(context: Context) {
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }

    companion object {
        val instance = WakeLockManager()
    }
}
