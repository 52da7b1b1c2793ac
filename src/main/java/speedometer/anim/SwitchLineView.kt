/*
 * Draws one row of a line-switching list: SIM icon slot, label and caret slot, placed from the
 * paddings, the icon size and a precomputed text width. initPaint must run before drawing, since
 * it sets the white bold text paint at 16 times the display density and, for the current line
 * only, loads the SIM icon. activate and deactivate move the row between its expanded and
 * collapsed looks.
 */
package speedometer.anim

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

class SwitchLineView @JvmOverloads constructor(

    context: Context,
    private val index: Int,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val currentLine: String,
    val line: String,
    private val textWidth: Float,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val iconSize: Float,

): View(context) {

    private var textPaint: TextPaint = TextPaint()
    private var selected: Boolean = false
    private var simIcon: Drawable? = null
    private var caretIcon: Drawable? = null

    /**
     * Collapses the row: the first row stays visible with black text and gets a down caret only
     * when itemsSize exceeds one, while other rows are hidden as GONE.
     */
    fun deactivate(itemsSize: Int) {
        selected = false
        if(isFirst){

            textPaint.color = Color.BLACK

            if(itemsSize > 1)
                caretIcon = ContextCompat.getDrawable(context, R.drawable.icon_caret_green_down)

        }else{
            textPaint.color = Color.TRANSPARENT
            visibility = GONE
        }
        setBackgroundResource(0)

        postInvalidate()
    }

    fun initPaint() {

        textPaint.color = Color.WHITE
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = (getResources().displayMetrics.density) * 16
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        if(currentLine == line)
            simIcon = ContextCompat.getDrawable(context, R.drawable.icon_sim)

    }

    /**
     * Expands the row: the first row gets an up caret, and the others become visible with a last
     * or middle background.
     */
    fun activate() {

        selected = true

        if(isFirst) {
            setBackgroundResource(R.drawable.switch_line_first)
            caretIcon = ContextCompat.getDrawable(context, R.drawable.icon_caret_white_up)
        } else{
            visibility = VISIBLE
            if(isLast)
                setBackgroundResource(R.drawable.switch_line_last)
            else
                setBackgroundResource(R.drawable.switch_line_middle)
        }

        textPaint.color = Color.WHITE

        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            super.onDraw(it)
            // A collapsed first row shows currentLine, while selected rows and any other index
            // show their own line. The baseline sits 0.4 times the text size below the center;
            // e.g. icon 24, padding 8, text 16 gives 20 + 6.4 = 26.4.
            if(selected || index !=0) {
                it.drawText(
                    line,
                    2*horizontalPadding + iconSize,
                    0.5f * getViewHeight() + 0.4f * textPaint.textSize,
                    textPaint
                )
            } else {
                it.drawText(
                    currentLine,
                    2*horizontalPadding + iconSize,
                    0.5f * getViewHeight() + 0.4f * textPaint.textSize,
                    textPaint
                )
            }
            // The caret goes right of the text: its left edge is at 3 paddings + textWidth +
            // iconSize, and it is one icon wide.
            caretIcon?.setBounds(
                (3*horizontalPadding + textWidth + iconSize).toInt(),
                verticalPadding.toInt(),
                (3*horizontalPadding + textWidth + 2*iconSize).toInt(),
                (verticalPadding + iconSize).toInt()
            )
            caretIcon?.draw(it)

            // The SIM icon is drawn in the leftmost slot, only while the row is selected and shows
            // the current line.
            if(selected.and(currentLine == line)) {
                simIcon?.setBounds(
                    horizontalPadding.toInt(),
                    verticalPadding.toInt(),
                    (horizontalPadding + iconSize).toInt(),
                    (verticalPadding + iconSize).toInt()
                )
                simIcon?.draw(it)
            }
        }
    }

    fun getViewHeight(): Int{
        return (iconSize + 2 * verticalPadding).toInt()
    }

    /**
     * The width sums the slots: padding, icon, padding, text, padding, caret, padding.
     */
    fun getViewWidth(): Int{
        return (4*horizontalPadding + 2 * iconSize + textWidth).toInt()
    }
}
