/*
 * Works out a smaller text size once, at construction. The view's own text size is turned back
 * into scaled pixels and then divided by a factor that grows with the square of the font scale.
 * The floating label gets the same size in pixels, and the hint is wrapped in a small font tag.
 */
package it.dalvara.dea.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import app.util.TextFormatter
import com.rengwuxian.materialedittext.MaterialEditText
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

/**
 * [MaterialEditText] whose text and floating label sizes shrink as the font scale grows.
 */
class CustomMaterialEditText(context: Context, attrs: AttributeSet?): MaterialEditText(context, attrs) {
    var newSize: Float = 15f
    init {
        val paramSize = textSize
        val paramDensity = resources.displayMetrics.scaledDensity
        val scale = resources.configuration.fontScale
        val ratio = 0.1f + max(1f, scale * scale)
        // Example: a 45 px text with scaled density 3 and font scale 1 gives ratio 1.1, so 45 / 3
        // / 1.1 = 13.636, rounded to 13.64 sp. At font scale 1.3 the ratio is 1.79.
        newSize = BigDecimal((paramSize / paramDensity / ratio).toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
        floatingLabelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, newSize, resources.displayMetrics).toInt()
        textSize = newSize
        if (hint != null) hint = TextFormatter.toSpanned("<font size=\"1\">${hint}</font>")
    }

}
