// Stand-in for MPAndroidChart's interfaces.datasets.ILineDataSet: what a line chart reads from a
// data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    Entry getEntryForXValue(float xValue, float closestToY);
}
