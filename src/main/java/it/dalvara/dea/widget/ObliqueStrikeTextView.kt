/*
 * A text view that draws a diagonal line across itself in its text color, from the bottom left to
 * 10 px below the top right. While measuring it uses throwaway TextViews of the same text size to
 * find how much room font padding adds. It then trims that amount from the height unless the
 * height is fixed exactly, and shifts the drawing up by a sixth of it. Font padding is turned off
 * on the view itself.
 */
package it.dalvara.dea.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R

class ObliqueStrikeTextView : AppCompatTextView {
    private var strikePaint: Paint? = null
    /**
     * Holds the last positive gap between a one-line TextView's height and the text size; it keeps
     * its old value when a new gap is not positive.
     */
    private var extraPadding = 0
    private var textColor : Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initStrike(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initStrike(context)
    }

    private fun getAdditionalPadding(): Int {
        //we get the current height and the single line height of the text
        val textSize = this.getTextSize()
        val textView = TextView(this.getContext())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setLines(1)
        // Both measure specs are 0, meaning UNSPECIFIED. Example: 42 px text measuring 56 tall
        // gives a padding of 14.
        textView.measure(0,0)
        val deltaTextHeight = textView.getMeasuredHeight() - textSize
        //then we save the padding respect a standard single line text view
        if (deltaTextHeight>0f) {
            extraPadding = deltaTextHeight.toInt()
        }
        return extraPadding
    }

    fun initStrike(context: Context) {
        this.setIncludeFontPadding(false)
        val oblique = context.resources
        // The line color is read once here from the default text color.
        textColor = getTextColors().getDefaultColor()
        strikePaint = Paint().also {
            it.setColor(textColor);
            it.strokeWidth = oblique.getDimension(R.dimen.oblique_stroke_width);
        }
    }

    fun measureTextHeight(line : String, widthMeasureSpec : Int): Int {
        val textSize = this.getTextSize()
        val textView = TextView(this.getContext())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setText(line)
        // This fresh TextView keeps default font padding, which onMeasure then subtracts.
        textView.measure(widthMeasureSpec,0)
        return textView.getMeasuredHeight()
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division: a padding of 14 moves the drawing up 2 px.
        canvas.translate(0f, (-extraPadding/6).toFloat())
        super.onDraw(canvas)
        canvas.drawLine(0f, getHeight().toFloat(), getWidth().toFloat(), 10f, strikePaint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        getAdditionalPadding()
        // Example: text measuring 56 with padding 14 and no vertical padding is forced to exactly
        // 42 px tall.
        super.onMeasure(widthMeasureSpec, if (android.view.View.MeasureSpec.getMode(heightMeasureSpec) != android.view.View.MeasureSpec.EXACTLY) {
            android.view.View.MeasureSpec.makeMeasureSpec(measureTextHeight(text.toString(), widthMeasureSpec) - extraPadding + (getPaddingTop() + getPaddingBottom()), android.view.View.MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        })
    }
}
