// Stand-in for MPAndroidChart's charts.Chart (com.github.PhilJay:MPAndroidChart is served only by
// JitPack): the base chart view holding the data, description, legend, highlight and listener.
// Subclasses draw the data on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description description = new Description();
    /**
     * The legend is kept only for its settings, and neither this class nor LineChart draws it,
     * while the library draws an enabled legend.
     */
    protected final Legend legend = new Legend();
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight highlight;
    protected boolean touchEnabled = true;
    protected float extraTopOffset;
    protected float extraBottomOffset;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the data ranges and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    /** Selects the given values (only the first is used), or clears the selection for null; no listener call. */
    public void highlightValues(Highlight[] highs) {
        // The library highlights every Highlight in the array. Here a second or later one is
        // dropped, so getHighlighted returns at most one.
        highlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlight == null ? null : new Highlight[]{highlight};
    }

    /** Selects h (or clears the selection for null) and tells the listener. */
    protected void highlightValue(Highlight h, Entry e) {
        highlight = h;
        if (selectionListener != null) {
            if (h == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** In dp. */
    public void setExtraTopOffset(float offset) {
        extraTopOffset = dp(offset);
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = dp(offset);
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        drawChart(canvas);
        if (description.isEnabled() && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(5f), getHeight() - dp(5f), paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    protected abstract void drawChart(Canvas canvas);

    protected DataSet<?> dataSet(int index) {
        return (DataSet<?>) mData.getDataSets().get(index);
    }
}
