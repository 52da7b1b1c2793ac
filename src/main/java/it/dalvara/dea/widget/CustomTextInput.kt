/*
 * Shrinks the text size at construction, using the same font-scale rule as CustomMaterialEditText,
 * and writes the new size, converted to pixels, into a font tag around the hint.
 */
package it.dalvara.dea.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import app.util.TextFormatter
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

/**
 * [TextInputEditText] whose text and hint sizes shrink as the font scale grows.
 */
class CustomTextInput(context: Context, attrs: AttributeSet?): TextInputEditText(context, attrs) {
    init {
        val paramSize = textSize
        val paramDensity = resources.displayMetrics.scaledDensity
        val scale = resources.configuration.fontScale
        val ratio = 0.1f + max(1f, scale * scale)
        // Example: 57.6 px at scaled density 3.6 and font scale 1.2 gives ratio 0.1 + 1.44 = 1.54,
        // so 16 / 1.54 rounds to 10.39 sp.
        val newSize = BigDecimal((paramSize / paramDensity / ratio).toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
        textSize = newSize
        // The size is turned back into pixels, about 37 in the example, before it goes into the
        // hint's font tag.
        val fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, newSize, resources.displayMetrics).toInt()
        if (hint != null) hint = TextFormatter.toSpanned("<font size=\"${fontSize}\">${hint}</font>")
    }

}
