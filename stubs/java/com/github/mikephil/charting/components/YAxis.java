// Stand-in for MPAndroidChart's components.YAxis.
package com.github.mikephil.charting.components;

/**
 * It keeps AxisBase.calculate, so the range gets no padding, unlike MPAndroidChart's YAxis, which
 * by default adds 10% of the range above and below.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
