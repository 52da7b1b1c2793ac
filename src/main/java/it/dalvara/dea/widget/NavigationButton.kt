/*
 * A View that draws its own button: a rounded outline, an icon at the top left, text centered in
 * the space below the icon, and an optional badge dot at the top right. All sizes are dp values
 * scaled by density in init, and a font scale above 1 makes the icon and text smaller rather than
 * larger. The text is drawn from a StaticLayout whose width comes from measuredWidth, so the
 * layout is built again on every measure and whenever the icon or text changes. After a change,
 * the setters post an invalidate so the next frame shows it.
 */
package it.dalvara.dea.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.attributes.AttributeIds
import it.very.mobile.R
import kotlin.math.max

class NavigationButton
@JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {


    // First built when init assigns icon and text through their setters, then rebuilt on each
    // measure.
    lateinit var layout: StaticLayout
    var strokePaint = Paint()
    var textPaint = TextPaint()
    var badgePaint = Paint()
    val bounds = RectF(0f, 0f, 0f, 0f)

    var density = 0f
    var strokeInset = 0f
    var cornerRadius = 0f
    var badgeRadius = 0f
    var padding = 0f
    var badgeOffset = 0f
    var iconSize = 0f
    var textSize = 0f

    var icon: Drawable? = null
        set(value) {
            field = value
            buildLayout()
            postInvalidate()
        }

    // Rebuilds the layout with the new text, as the icon setter does, so it is drawn at once.
    var text: String? = null
        set(value) {
            field = value
            buildLayout()
            postInvalidate()
        }

    var badge = false
        set(value) {
            field = value
            postInvalidate()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, AttributeIds.navigationButtonAttrs, 0, 0).apply {
            try {
                // The indices follow the order of the entries in
                // AttributeIds.navigationButtonAttrs.
                icon = getDrawable(0)
                text = getString(2)
                badge = getBoolean(1, false)
            } finally {
                recycle()
            }
        }
        val scale = resources.configuration.fontScale
        // Example: font scale 1.3 gives 0.15, so with density 3 the icon is 24 × 2.85 = 68.4 px
        // and the text 39.9 px. At a font scale of 1 or below the ratio is 0.
        val ratio = ((scale - 1f) / 2).coerceAtLeast(0f)
        density = resources.displayMetrics.density
        strokeInset = (0.5f * density)
        cornerRadius = (4f * density)
        badgeRadius = (4f * resources.displayMetrics.density)
        padding = (16f * density)
        badgeOffset = (8f * density)
        iconSize = (24f * (density - ratio))
        textSize = (14f * (density - ratio))
        strokePaint.run {
            color = 0xFFE7EDEE.toInt()
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = density
        }
        textPaint.run {
            color = 0xFF4C545C.toInt()
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = density
            // The label is needed because inside run a bare textSize would name the paint's own
            // field.
            textSize = this@NavigationButton.textSize
            typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        }
        badgePaint.run {
            color = 0xFFFF0059.toInt()
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = density
        }
        buildLayout()
        // The theme's selectableItemBackground becomes the background, giving the touch feedback.
        applySelectableBackground()
    }

    fun applySelectableBackground() {
        val attrs = intArrayOf(R.attr.selectableItemBackground)
        val ta = context.obtainStyledAttributes(attrs)
        try {
            setBackgroundResource(ta.getResourceId(0, 0))
        } finally {
            ta.recycle()
        }
    }
    fun buildLayout() {
        layout = StaticLayout(
            text
                ?: "", textPaint, max(0, (measuredWidth - 2f * density - 2f * padding).toInt()),
            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
        )
    }
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (canvas == null) return
        // Top and left are inset by half the stroke width, since the stroke is density wide and
        // centered on the edge.
        bounds.set(
            strokeInset, strokeInset,
            measuredWidth.toFloat() - density, measuredHeight.toFloat() - density
        )
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
        icon.let { i ->
            i?.setBounds(
                (density + padding).toInt(),
                (density + padding).toInt(),
                (density + padding + iconSize).toInt(),
                (density + padding + iconSize).toInt()
            )
            i?.draw(canvas)
        }
        canvas.save()
        canvas.translate(
            density + padding,
            (density + padding + iconSize + (measuredHeight - 2f * density - padding - iconSize) / 2f) - layout.height / 2
        )
        layout.draw(canvas)
        canvas.restore()
        if (badge) {
            // The dot sits one offset plus its radius below the top, and 1.5 offsets plus its
            // radius in from the right edge.
            canvas.drawCircle(
                measuredWidth.toFloat() - density - 1.5f * badgeOffset - badgeRadius,
                density + badgeOffset + badgeRadius,
                badgeRadius, badgePaint
            )
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The text width depends on the width just measured.
        buildLayout()
    }
}
