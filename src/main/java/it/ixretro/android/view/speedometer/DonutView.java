/*
 * Draws a ring gauge: a background arc over the configured sweep, and over it an animation arc of
 * length mArcAngle, drawn backwards from the background arc's end. The background takes the alert
 * paint once mArcAngle passes the angle from getAlertAngle. That angle comes from a fixed alert
 * angle if one is set, and otherwise from the alert value's share of the maximum. Colours and
 * stroke width are fixed into the paints at construction. The setters only store values and
 * request no redraw, so callers must invalidate after changing them.
 */
package it.ixretro.android.view.speedometer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutView extends View {

    private Paint mStartPaint;
    private int mStartColor;
    private float mValue;
    private float mAlertAngle;
    private float mAlertValue;
    private float mMaxValue;
    private float mStartAngle;
    private float mSweepAngle;
    private float mWidth;

    private int mAlertColor;
    private Paint mAlertPaint;

    private int mAnimationColor;
    private Paint mAnimationPaint;
    private float mArcAngle;

    private RectF mRect;

    public DonutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutView);
        initAttrs(a);
        a.recycle();
        initPaints();

    }

    private void initAttrs(TypedArray a) {

        mArcAngle = 0;

        mAnimationColor = a.getColor(R.styleable.DonutView_animation_color, 0);
        mStartColor = a.getColor(R.styleable.DonutView_start_color, 0);
        mAlertColor = a.getColor(R.styleable.DonutView_alert_color, 0);

        // The same stroke width feeds all three paints and the ring's inset in onDraw.
        mWidth = a.getDimension(R.styleable.DonutView_width, 70);

        mAlertAngle = a.getFloat(R.styleable.DonutView_alert_angle, 0);
        // Android angles run clockwise from three o'clock, so the default start of -90 is the top
        // and 360 is a full ring.
        mStartAngle = a.getFloat(R.styleable.DonutView_start_angle, -90);
        mSweepAngle = a.getFloat(R.styleable.DonutView_sweep_angle, 360);
        mValue = a.getFloat(R.styleable.DonutView_value, 0);
        mMaxValue = a.getFloat(R.styleable.DonutView_max_value, 0);
        mAlertValue = a.getFloat(R.styleable.DonutView_alert_value, 0);

    }

    private void initPaints() {

        mAnimationPaint = new Paint();
        mAnimationPaint.setAntiAlias(true);
        mAnimationPaint.setStyle(Paint.Style.STROKE);
        mAnimationPaint.setStrokeWidth(mWidth);
        mAnimationPaint.setColor(mAnimationColor);

        mStartPaint = new Paint();
        mStartPaint.setAntiAlias(true);
        mStartPaint.setStyle(Paint.Style.STROKE);
        mStartPaint.setStrokeWidth(mWidth);
        mStartPaint.setColor(mStartColor);

        mAlertPaint = new Paint();
        mAlertPaint.setAntiAlias(true);
        mAlertPaint.setStyle(Paint.Style.STROKE);
        mAlertPaint.setStrokeWidth(mWidth);
        mAlertPaint.setColor(mAlertColor);
    }

    public float getAlertAngle() {

        // A non-zero alert angle wins. Both forms measure from the end of the sweep, because the
        // animation arc grows back from there. Sweep 360, alert value 75 and max 100 give 360 -
        // 270 = 90. When the alert angle and max value are both 0, the result is 0 × 360 / 0,
        // which is NaN, so the comparison in onDraw is never true.
        if (mAlertAngle != 0)
            return mSweepAngle - mAlertAngle;
        else
            return mSweepAngle - mAlertValue * mSweepAngle / mMaxValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        int height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();

        // The stroke width is subtracted in both directions. A 400×300 area with stroke 70 gives
        // min(330, 230) = 230.
        float minLength = Math.min(  width - mWidth,   height - mWidth);

        // Centres a square of side minLength. A stroke straddles its path, so the half-width inset
        // keeps the ring inside the padded area.
        mRect = new RectF(getPaddingLeft() + width / 2 - minLength / 2, getPaddingTop() + height / 2 - minLength / 2,
                getPaddingLeft() + width / 2 + minLength / 2, getPaddingTop() + height / 2 + minLength / 2);

        if (mArcAngle > getAlertAngle()) {
            canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mAlertPaint);
        } else {
            canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mStartPaint);
        }

        //the animation arc starts where the background arc ends and is drawn
        //backwards over it (negative sweep)
        float animationAngle = mStartAngle - (360 - mSweepAngle);

        // The negative sweep draws counter-clockwise toward the start; an arc angle of 0 draws
        // nothing.
        canvas.drawArc(mRect, animationAngle, -mArcAngle, false, mAnimationPaint);
    }

    public float getAlertValue() {
        return mAlertValue;
    }

    public float getArcAngle() {
        return mArcAngle;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public float getSweepAngle() {
        return mSweepAngle;
    }

    public float getValue() {
        return mValue;
    }

    public void setAlertValue(float alertValue) {
        this.mAlertValue = alertValue;
    }

    public void setArcAngle(float arcAngle) {
        this.mArcAngle = arcAngle;
    }

    public void setMaxValue(float maxValue) {
        this.mMaxValue = maxValue;
    }

    public void setSweepAngle(float sweepAngle) {
        this.mSweepAngle = sweepAngle;
    }

    public void setValue(float value) {
        this.mValue = value;
    }
}
