// Stand-in for MPAndroidChart's charts.PieRadarChartBase: a round chart that can be turned by
// dragging around its centre.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.ChartData;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends Chart<T> {
    private float rawRotationAngle = 270f;
    private float rotationAngle = 270f;
    protected boolean rotationEnabled = true;
    private float startAngle;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        rawRotationAngle = angle;
        rotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public float getRawRotationAngle() {
        return rawRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /** Angle (degrees, clockwise from 3 o'clock) of a point relative to the centre. */
    public float getAngleForPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return (float) ((angle + 360.0) % 360.0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When rotation is on, every event is used only to turn the chart, with no fling momentum
        // and no tap selection, unlike MPAndroidChart, whose touch listener does both.
        if (!touchEnabled || !rotationEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAngle = getAngleForPoint(event.getX(), event.getY()) - rawRotationAngle;
                return true;
            case MotionEvent.ACTION_MOVE:
                setRotationAngle(getAngleForPoint(event.getX(), event.getY()) - startAngle);
                return true;
            default:
                return true;
        }
    }
}
