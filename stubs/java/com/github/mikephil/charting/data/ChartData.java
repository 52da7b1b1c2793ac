// Stand-in for MPAndroidChart's data.ChartData: the data sets of a chart and their value range.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> dataSets;

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    private DataSet<?> set(int i) {
        // Every data set has to be a DataSet here, or the cast throws; the real class reads its
        // sets through the IDataSet interface.
        return (DataSet<?>) dataSets.get(i);
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) max = Math.max(max, set(i).getXMax());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) min = Math.min(min, set(i).getXMin());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) max = Math.max(max, set(i).getYMax());
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) min = Math.min(min, set(i).getYMin());
        return min;
    }

    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < dataSets.size(); i++) count += set(i).getEntryCount();
        return count;
    }

    /** Recomputes the ranges after entries changed. */
    public void notifyDataChanged() {
        for (int i = 0; i < dataSets.size(); i++) set(i).calcMinMax();
    }
}
