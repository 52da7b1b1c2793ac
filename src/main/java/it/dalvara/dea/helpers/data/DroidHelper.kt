/*
 * Converts dp to pixels from the screen density.
 */
package it.dalvara.dea.helpers.data

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

object DroidHelper {

    fun dpToPx(dp: Float, context: Context?): Float {
        var px = 0F

        try {
            // Without a context, the system display metrics supply the density.
            val densityDpi: Int = context?.resources?.displayMetrics?.densityDpi
                ?: Resources.getSystem().displayMetrics.densityDpi
            // Density is scaled against 160 dpi: at 480 dpi, 16dp gives 48px.
            px = dp * (densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        } catch (th: Throwable) {
            // on failure the result stays 0
        }

        return px
    }

}
