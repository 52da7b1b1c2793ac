// Stand-in for MPAndroidChart's charts.BarLineChartBase: a chart with x and y axes, a visible x
// range that can be scrolled by dragging, and tap selection of the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Transformer transformer = new Transformer(viewPortHandler);
    protected float minOffset;
    protected boolean pinchZoom;
    protected boolean scaleEnabled = true;
    protected float visibleXRangeMaximum = -1f;
    protected float visibleXRangeMinimum = -1f;
    private Float pendingMoveToX;
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        super(context);
        minOffset = dp(15f);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        minOffset = dp(15f);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public Transformer getTransformer() { return transformer; }
    /**
     * Both flags are only stored. This stub has no pinch or scale gesture, whereas the library
     * zooms when they are set.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    /** In dp. */
    public void setMinOffset(float minOffset) { this.minOffset = dp(minOffset); }

    public void setVisibleXRangeMaximum(float maxXRange) { visibleXRangeMaximum = maxXRange; invalidate(); }
    public void setVisibleXRangeMinimum(float minXRange) { visibleXRangeMinimum = minXRange; invalidate(); }

    /** Scrolls so that the left edge of the view shows xValue (as far as the data allows). */
    public void moveViewToX(float xValue) {
        pendingMoveToX = xValue;
        invalidate();
    }

    /** Lays out the content area and the value-to-pixel transform for the current data and scroll. */
    protected void prepareViewPort() {
        float bottom = minOffset + extraBottomOffset;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.TOP) {
            bottom += xAxis.getTextSize() * 1.5f;
        }
        float top = minOffset + extraTopOffset;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xAxis.getTextSize() * 1.5f;
        }
        viewPortHandler.setChartDimens(getWidth(), getHeight(), minOffset, top, minOffset, bottom);

        xAxis.calculate(mData.getXMin(), mData.getXMax());
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        axisLeft.calculate(yMin, yMax + Math.abs(yMax - yMin) * 0.1f);
        axisRight.calculate(yMin, yMax + Math.abs(yMax - yMin) * 0.1f);

        float deltaX = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float visible = deltaX;
        if (visibleXRangeMaximum > 0 && visible > visibleXRangeMaximum) visible = visibleXRangeMaximum;
        if (visibleXRangeMinimum > 0 && visible < visibleXRangeMinimum) visible = Math.min(visibleXRangeMinimum, deltaX);
        float scale = visible <= 0 ? 1f : Math.max(1f, deltaX / visible);

        transformer.prepareMatrixValuePx(xAxis.getAxisMinimum(), deltaX,
                axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum(), axisLeft.getAxisMinimum());
        float transX = viewPortHandler.getTransX();
        if (pendingMoveToX != null && deltaX > 0) {
            transX = -((pendingMoveToX - xAxis.getAxisMinimum()) / deltaX) * viewPortHandler.contentWidth() * scale;
            pendingMoveToX = null;
        }
        viewPortHandler.setScaleAndTranslateX(scale, transX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        // Only a one-finger horizontal drag and a tap are handled here. The library also zooms on
        // double tap and keeps scrolling after a fling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    viewPortHandler.setScaleAndTranslateX(viewPortHandler.getScaleX(), viewPortHandler.getTransX() + event.getX() - lastX);
                    lastX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tapAt(event.getX(), event.getY());
                    performClick();
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest to the tap along x; tapping the selected entry again clears it. */
    private void tapAt(float px, float py) {
        float[] value = {px, py};
        transformer.pixelsToValue(value);
        Entry best = null;
        int bestSet = -1;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = dataSet(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            Entry e = set.getEntryForXValue(value[0], value[1]);
            // The nearest entry is judged by x distance alone. The library instead compares pixel
            // distance over both axes to pick the data set.
            if (best == null || Math.abs(e.getX() - value[0]) < Math.abs(best.getX() - value[0])) {
                best = e;
                bestSet = i;
            }
        }
        if (best == null) return;
        if (highlight != null && highlight.getX() == best.getX() && highlight.getDataSetIndex() == bestSet) {
            highlightValue(null, null);
        } else {
            highlightValue(new Highlight(best.getX(), best.getY(), bestSet), best);
        }
    }
}
