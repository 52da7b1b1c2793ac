package it.midetra.adam.module.im.helper.imagepicker.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks.
 */
object PermissionUtil {

    /** Whether every one of [permissions] is granted. */
    @JvmStatic
    fun isPermissionGranted(context: Context, permissions: Array<out String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
