package it.midetra.eime.core.platform

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs [block] on the main thread: now when already there, else posted to it. */
fun Context.runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}
