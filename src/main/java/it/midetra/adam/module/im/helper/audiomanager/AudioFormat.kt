package it.midetra.adam.module.im.helper.audiomanager

import android.content.Context
import android.util.TypedValue
import java.util.Locale

/** dp to whole pixels (rounded) at the context's density. */
fun Context.dipInt(dp: Int): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics))

/** Audio time label "mm:ss" of a duration in milliseconds. */
@JvmName("formatMillisOf")
fun formatMillis(millis: Long): String {
    val seconds = millis / 1000
    return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
}

fun Long.formatMillis(): String = formatMillis(this)
