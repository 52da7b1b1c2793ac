/*
 * Draws its text turned a quarter turn so it reads vertically. The constructor picks the direction
 * from gravity. Bottom vertical gravity selects counter-clockwise and is replaced by top gravity;
 * any other gravity reads clockwise. onMeasure swaps width and height around the superclass
 * measurement, and onDraw rotates the canvas and draws the text layout itself.
 */
package it.dalvara.dea.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public final boolean rotatedClockwise;

    public VerticalTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final int gravity = getGravity();
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            rotatedClockwise = false;
        } else {
            rotatedClockwise = true;
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Do not call super.onDraw()

        final TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        if (rotatedClockwise) {
            // Clockwise case: move the origin to the right edge, then rotate 90 degrees so the
            // lines run downward.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            // Counter-clockwise case: move the origin to the bottom edge, then rotate -90 degrees
            // so the lines run upward.
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        // Applies the padding inside the rotated frame, because the layout is drawn directly
        // without the superclass's drawing offsets.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measure with swapped dimensions since the text is drawn rotated
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Example: if the superclass, given the swapped specs, measures 300 wide by 40 high, the
        // view reports 40 wide by 300 high.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
