/*
 * Draws one row of a line-switch list: a label, with an optional SIM icon on the left and a caret
 * on the right. initPaint must run before drawing. select and deselect change the colours,
 * background and caret, then redraw. Deselected rows other than the first are hidden, so the first
 * row acts as the collapsed header.
 */
package it.dalvara.dea.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.very.mobile.R

@SuppressLint("ViewConstructor")
internal class SwitchLineView(
    context: Context,
    private val index: Int,
    private val first: Boolean,
    private val last: Boolean,
    private val currentLine: String,
    val line: String,
    private val textWidth: Float,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val imageSize: Float
) : View(context) {

    var lineSelected = false
    private val paint = TextPaint()

    private var simIcon: Drawable? = null
    private var caretIcon: Drawable? = null

    /**
     * Selects the row: the first row gets a white up caret, and other rows become visible with a
     * last or middle background.
     */
    fun select() {
        lineSelected = true
        if (first) {
            setBackgroundResource(R.drawable.switch_line_first)
            caretIcon = ContextCompat.getDrawable(context, R.drawable.icon_caret_white_up)
        } else {
            visibility = VISIBLE
            if (last)
                setBackgroundResource(R.drawable.switch_line_last)
            else
                setBackgroundResource(R.drawable.switch_line_middle)
        }
        paint.color = Color.WHITE
        postInvalidate()
    }

    /**
     * Other rows turn transparent and leave the layout with GONE, while the first row stays
     * visible.
     */
    fun deselect(itemsSize: Int) {
        lineSelected = false
        if (first) {
            // -0x1000000 is opaque black in ARGB; the caret turns green down only when itemsSize
            // exceeds 1, and otherwise keeps its drawable.
            paint.color = -0x1000000
            // Select Caret Green Down icon
            if (itemsSize > 1) caretIcon =
                ContextCompat.getDrawable(context, R.drawable.icon_caret_green_down)
        } else {
            paint.color = 0
            visibility = GONE
        }
        setBackgroundResource(0)
        postInvalidate()
    }

    fun initPaint() {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // Style
        val scale = resources.displayMetrics.density
        paint.textSize = 16.0f * scale
        paint.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        // Only the row whose line equals currentLine loads a SIM icon; on other rows simIcon stays
        // null.
        if (currentLine == line) {
            simIcon = ContextCompat.getDrawable(context, R.drawable.icon_sim)
        }
    }

    /**
     * The layout is padding, icon, padding, text, padding, caret, padding: padding 8, image 24 and
     * text 100 give 32 + 48 + 100 = 180.
     */
    val viewWidth: Int
        get() = (horizontalPadding * 4 + imageSize * 2 + textWidth).toInt()
    val viewHeight: Int
        get() = (imageSize + verticalPadding * 2).toInt()

    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            super.onDraw(canvas)
            // The unselected first row shows currentLine, naming the active line. The baseline
            // sits 0.4 text sizes below centre, e.g. 20 + 12.8 for height 40 and size 32.
            if (!lineSelected && index == 0) {
                canvas.drawText(
                    currentLine,
                    horizontalPadding * 2 + imageSize,
                    viewHeight.toFloat() * 0.5f + paint.textSize * 0.4f,
                    paint
                )
            } else {
                canvas.drawText(
                    line,
                    horizontalPadding * 2 + imageSize,
                    viewHeight.toFloat() * 0.5f + paint.textSize * 0.4f,
                    paint
                )
            }
            // The caret starts after three paddings, the icon slot and the text.
            caretIcon?.setBounds(
                (horizontalPadding * 3 + textWidth + imageSize).toInt(), verticalPadding.toInt(),
                (horizontalPadding * 3 + textWidth + imageSize * 2).toInt(),
                (verticalPadding + imageSize).toInt()
            )
            caretIcon?.draw(canvas)
            if (lineSelected and (currentLine == line)) {
                simIcon?.setBounds(
                    horizontalPadding.toInt(),
                    verticalPadding.toInt(),
                    (horizontalPadding + imageSize).toInt(),
                    (verticalPadding + imageSize).toInt()
                )
                simIcon?.draw(canvas)
            }
        }
    }

}
