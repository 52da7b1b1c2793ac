// Stand-in for MPAndroidChart's components.ComponentBase: what every chart part (axis, legend,
// description) has: on/off, text size and colour.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = dp(10f);
    protected int textColor = Color.BLACK;

    static float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    /** In dp, as in the real library; clamped to 6..24. */
    public void setTextSize(float size) {
        textSize = dp(Math.max(6f, Math.min(24f, size)));
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
