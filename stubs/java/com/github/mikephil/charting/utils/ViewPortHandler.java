// Stand-in for MPAndroidChart's utils.ViewPortHandler: the chart's content area and the horizontal
// scroll/zoom of what is shown in it (the stand-in charts zoom and scroll along x only).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final Matrix matrixTouch = new Matrix();
    protected final RectF contentRect = new RectF();
    protected float chartWidth;
    protected float chartHeight;

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public float contentLeft() { return contentRect.left; }
    public float contentRight() { return contentRect.right; }
    public float contentTop() { return contentRect.top; }
    public float contentBottom() { return contentRect.bottom; }
    public float contentWidth() { return contentRect.width(); }
    public float contentHeight() { return contentRect.height(); }

    /** Zoom factor along x and the x translation (pixels, zero or negative). */
    public void setScaleAndTranslateX(float scaleX, float transX) {
        float maxTrans = -(contentRect.width() * (scaleX - 1f));
        matrixTouch.setScale(scaleX, 1f);
        matrixTouch.postTranslate(Math.min(0f, Math.max(maxTrans, transX)), 0f);
    }

    public float getScaleX() {
        float[] v = new float[9];
        matrixTouch.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public float getTransX() {
        float[] v = new float[9];
        matrixTouch.getValues(v);
        return v[Matrix.MTRANS_X];
    }

    /** Scrolls so that the given pixel position (from Transformer.pointValuesToPixel) is in the middle. */
    public void centerViewPort(float[] transformedPts, View view) {
        float dx = transformedPts[0] - (contentRect.left + contentRect.width() / 2f);
        setScaleAndTranslateX(getScaleX(), getTransX() - dx);
        view.invalidate();
    }
}
