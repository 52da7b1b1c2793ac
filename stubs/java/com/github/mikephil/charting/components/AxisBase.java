// Stand-in for MPAndroidChart's components.AxisBase: range, grid, labels and granularity of an axis.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter valueFormatter;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected boolean drawGridLinesBehindData = true;
    protected boolean drawLimitLinesBehindData = false;
    protected DashPathEffect gridDashPathEffect;
    protected float granularity = 1f;
    protected boolean granularityEnabled = false;
    protected boolean centerAxisLabels = false;
    protected boolean customAxisMin;
    protected boolean customAxisMax;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Used by the charts: the data range, unless the caller fixed an end. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? mAxisMinimum : dataMin;
        float max = customAxisMax ? mAxisMaximum : dataMax;
        // An empty range only lowers the minimum when the caller didn't fix it, unlike
        // MPAndroidChart, which moves both ends by 1 either way.
        if (min == max) {
            max = max + 1f;
            if (!customAxisMin) min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawGridLinesBehindData(boolean enabled) { drawGridLinesBehindData = enabled; }
    public boolean isDrawGridLinesBehindDataEnabled() { return drawGridLinesBehindData; }
    public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The label for an axis value: the formatter's text, or the number. */
    public String getFormattedLabel(float value) {
        // This takes a value, and with no formatter set it prints the plain number; MPAndroidChart
        // takes an index into its computed axis entries and falls back to a default formatter.
        if (valueFormatter != null) {
            return valueFormatter.getAxisLabel(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }
}
