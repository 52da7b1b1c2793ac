/*
 * Stand-in for com.rengwuxian.materialedittext.MaterialEditText (MaterialEditText 2.1.4): the served AAR is built on
 * the pre-AndroidX support library, which this build does not have. Only the members the app calls: the colours of
 * the underline, the floating label and validation with a message on the field.
 */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.rengwuxian.materialedittext.validation.METValidator;

/** An edit field with a coloured underline, an optional floating label and validators. */
public class MaterialEditText extends AppCompatEditText {

    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int baseColor = 0xff9e9e9e;
    private int primaryColor = 0xff3f51b5;
    private int underlineColor = -1;
    private int errorColor = 0xffe7492e;
    private int floatingLabel = FLOATING_LABEL_NONE;
    private CharSequence floatingLabelText;
    private int floatingLabelTextSize;
    private int bottomTextSize;
    private boolean failed;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        floatingLabelTextSize = Math.round(getTextSize() * 0.8f);
    }

    public void setBaseColor(int color) {
        baseColor = color;
        invalidate();
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public int getErrorColor() {
        return errorColor;
    }

    public void setErrorColor(int color) {
        errorColor = color;
        invalidate();
    }

    public void setFloatingLabel(int mode) {
        floatingLabel = mode;
        invalidate();
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        invalidate();
    }

    public int getFloatingLabelTextSize() {
        return floatingLabelTextSize;
    }

    public void setFloatingLabelTextSize(int size) {
        floatingLabelTextSize = size;
        invalidate();
    }

    /** Size of the text under the line (error message); 0 hides it. */
    public int getBottomTextSize() {
        return bottomTextSize;
    }

    public void setBottomTextSize(int size) {
        bottomTextSize = size;
        invalidate();
    }

    /** Runs the validator on the text; a failed check shows its message on the field, a passed one clears it. */
    public boolean validateWith(METValidator validator) {
        CharSequence text = getText() == null ? "" : getText();
        boolean valid = validator.isValid(text, text.length() == 0);
        failed = !valid;
        setError(valid ? null : validator.getErrorMessage());
        invalidate();
        return valid;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = failed ? errorColor : hasFocus() ? primaryColor : underlineColor != -1 ? underlineColor : baseColor;
        paint.setColor(color);
        int y = getHeight() - getPaddingBottom() + getScrollY();
        canvas.drawRect(getScrollX() + getPaddingLeft(), y, getScrollX() + getWidth() - getPaddingRight(), y + (hasFocus() ? 4 : 2), paint);
        CharSequence label = floatingLabelText != null ? floatingLabelText : getHint();
        if (floatingLabel != FLOATING_LABEL_NONE && label != null && getText() != null && getText().length() > 0) {
            paint.setTextSize(floatingLabelTextSize);
            paint.setColor(floatingLabel == FLOATING_LABEL_HIGHLIGHT && hasFocus() ? primaryColor : baseColor);
            canvas.drawText(label.toString(), getScrollX() + getPaddingLeft(), getScrollY() + floatingLabelTextSize, paint);
        }
    }
}
