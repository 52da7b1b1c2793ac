// Stand-in for MPAndroidChart's components.Legend (the stand-in charts draw no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean drawInside = false;

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
