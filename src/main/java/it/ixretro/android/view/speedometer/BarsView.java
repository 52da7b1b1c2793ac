/*
 * Draws a row of vertical bars whose heights step evenly from full height down to a minimum, and
 * colours the bars at the short end to show a value. Layout attributes set the count, direction,
 * minimum height, gap, colours and thresholds at construction, and the paints take their colours
 * then. setValue turns the value into mBarsIndexColor, the split between coloured and disabled
 * bars, and drawBars reads that split through getPaintBar(int). Only setValue recomputes the
 * split, so call it again after changing the range or the bar count.
 */
package it.ixretro.android.view.speedometer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BarsView extends View {

    private int mBarsIndexColor;
    private int mAlertValue;
    private int mMaxValue;
    private int mMinValue;
    private int mWarningValue;
    private int mValidValue;
    private int mValue;
    private int mDisabledColor;
    private int mAlertColor;
    private int mWarningColor;
    private int mValidColor;
    private int mDirection;

    private Paint mPainBarsValid;
    private Paint mPainBarsWarning;
    private Paint mPainBarsAlert;
    private Paint mPainBarsDisabled;

    private int mBarsNumber;
    private float mSeparator;
    private float mMinHeight;

    public BarsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarsView);
        initAttrs(a);
        a.recycle();
        initPaints();
    }

    private void drawBars(Canvas canvas) {

        int width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        int height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();

        // The tallest bar spans the full height and the shortest keeps mMinHeight; the rest is
        // split into mBarsNumber - 1 equal steps. Height 300, minimum 70 and 8 bars give 230 / 7,
        // about 32.9 per step.
        float drawableHeight = height - mMinHeight;

        float heightBars = drawableHeight / (mBarsNumber - 1);
        // Integer division: width 403 with 8 bars gives 50 per bar, and the 3 leftover pixels stay
        // empty on the right.
        int widthBars = width / mBarsNumber;
        Paint paint;

        int totalPaddingLeft = getPaddingLeft();

        int totalPaddingTop = getPaddingTop();

        for (int i = 0; i < mBarsNumber; i++) {
            float left = i * widthBars + totalPaddingLeft;
            float top = 0;
            // Direction 0 lowers each bar's top from left to right, so bar 7 of 8 starts at 7 ×
            // 32.9 = 230 and is 70 tall; direction 1 mirrors this.
            if (mDirection == 0) {
                top = i * heightBars + totalPaddingTop;
            } else {
                top = ((mBarsNumber - (i + 1)) * heightBars) + totalPaddingTop;
            }
            // The gap is cut from each bar's right edge, the last bar included, and every bar
            // shares the same bottom.
            float right = (i + 1) * widthBars + totalPaddingLeft - mSeparator;
            float bottom = canvas.getHeight() - getPaddingBottom();

            RectF rectStart = new RectF(left, top,
                    right, bottom);

            paint = getPaintBar(i);

            canvas.drawRect(rectStart, paint);
        }
    }

    /**
     * In both directions the coloured bars are those at the short end. With 8 bars and
     * mBarsIndexColor 4, direction 0 colours indices 4 to 7, and direction 1 colours 0 to 3.
     */
    private Paint getPaintBar(int index) {
        if (mDirection == 0) {
            if (index > mBarsIndexColor - 1) {
                return getPaintBar();
            } else {
                return mPainBarsDisabled;
            }
        } else {
            if (index <= mBarsIndexColor - 1) {
                return getPaintBar();
            } else {
                return mPainBarsDisabled;
            }
        }
    }

    private void initAttrs(TypedArray a) {
        mBarsNumber = a.getInt(R.styleable.BarsView_bars_number, 8);
        mDirection = a.getInt(R.styleable.BarsView_bars_order, 0);
        mMinHeight = a.getDimension(R.styleable.BarsView_bars_min_height, 70);
        mSeparator = a.getDimension(R.styleable.BarsView_bars_separator, 5);

        mAlertColor = a.getColor(R.styleable.BarsView_bars_alert_color, 0);
        mWarningColor = a.getColor(R.styleable.BarsView_bars_warning_color, 0);
        mDisabledColor = a.getColor(R.styleable.BarsView_bars_disabled_color, 0);
        mValidColor = a.getColor(R.styleable.BarsView_bars_valid_color, 0);

        mMaxValue = a.getInt(R.styleable.BarsView_bars_max_value, 0);
        mMinValue = a.getInt(R.styleable.BarsView_bars_min_value, 0);
        mWarningValue = a.getInt(R.styleable.BarsView_bars_warning_value, 0);
        mAlertValue = a.getInt(R.styleable.BarsView_bars_alert_value, 0);
        mValidValue = a.getInt(R.styleable.BarsView_bars_valid_value, 0);
    }

    private void initPaints() {
        mPainBarsDisabled = new Paint();
        mPainBarsDisabled.setStyle(Paint.Style.FILL);
        mPainBarsDisabled.setColor(mDisabledColor);

        mPainBarsAlert = new Paint();
        mPainBarsAlert.setStyle(Paint.Style.FILL);
        mPainBarsAlert.setColor(mAlertColor);

        mPainBarsWarning = new Paint();
        mPainBarsWarning.setStyle(Paint.Style.FILL);
        mPainBarsWarning.setColor(mWarningColor);

        mPainBarsValid = new Paint();
        mPainBarsValid.setStyle(Paint.Style.FILL);
        mPainBarsValid.setColor(mValidColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
    }

    public void setAlertValue(int alertValue) {
        this.mAlertValue = alertValue;

        requestLayout();
        invalidate();
    }

    public void setBarsNumber(int barsNumber) {
        mBarsNumber = barsNumber;

        requestLayout();
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.mMaxValue = maxValue;

        requestLayout();
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.mMinValue = minValue;

        requestLayout();
        invalidate();
    }

    public void setValue(int value) {
        this.mValue = value;

        // Integer arithmetic, with the value offset by the minimum. Max 100, min 0, 8 bars
        // and value 50 give 4. When max and min are equal no bars are counted; both
        // default to 0.
        int range = mMaxValue - mMinValue;
        int barsValue = range == 0 ? 0 : (mValue - mMinValue) * mBarsNumber / range;

        // Direction 1 counts coloured bars from index 0; direction 0 counts them from the end, so
        // 4 of 8 gives a split at 8 - 4 = 4.
        if (mDirection == 1) {
            mBarsIndexColor = barsValue;
        } else {
            mBarsIndexColor = mBarsNumber - barsValue;
        }
        // Only an exact 0 is raised to 1, and results above the bar count are capped. In direction
        // 0 a value at the maximum gives 0, which is raised to 1, leaving bar 0 disabled. A
        // negative result stays as it is.
        if (mBarsIndexColor == 0) {
            mBarsIndexColor = 1;
        }
        if (mBarsIndexColor > mBarsNumber) {
            mBarsIndexColor = mBarsNumber;
        }

        requestLayout();
        invalidate();
    }

    public void setWarningValue(int warningValue) {
        this.mWarningValue = warningValue;

        requestLayout();
        invalidate();
    }

    /**
     * Checks warning before alert; with both thresholds at their default of 0, any value of 0 or
     * more gets the alert paint.
     */
    private Paint getPaintBar() {
        if (mValue < mWarningValue) {
            return mPainBarsValid;
        } else if (mValue < mAlertValue) {
            return mPainBarsWarning;
        } else {
            return mPainBarsAlert;
        }
    }
}
