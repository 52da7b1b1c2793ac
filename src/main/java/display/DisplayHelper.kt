/*
 * Returns the usable screen height and width in pixels, and the density in dpi, from the system
 * WindowManager. On API 30 and later it subtracts navigation-bar and display-cutout insets from
 * the current window bounds. Older versions read the size from the default display instead.
 */
package display

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager

object DisplayHelper {
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            // Ignoring visibility counts these insets even while the bars are hidden, so the
            // result stays the same when they toggle.
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                )

            // For example, bounds 2400 high with a 48 top cutout and a 126 bottom bar give 2226.
            val insetsHeight = insets.top + insets.bottom

            val bounds = windowMetrics.bounds
            bounds.height() - insetsHeight
        } else {
            val size = Point()
            // If no default display is returned, size stays at 0,0 and 0 is returned.
            windowManager.defaultDisplay?.getSize(size)
            size.y
        }
    }

    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                )

            val insetsWidth = insets.right + insets.left

            val bounds = windowMetrics.bounds
            bounds.width() - insetsWidth
        } else {
            val size = Point()
            windowManager.defaultDisplay?.getSize(size)
            size.x
        }
    }

    fun getDensityDpi(context: Context) : Int {
        return context.resources.displayMetrics.densityDpi
    }
}
