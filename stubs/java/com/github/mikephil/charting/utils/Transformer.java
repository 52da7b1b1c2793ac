// Stand-in for MPAndroidChart's utils.Transformer: turns chart values into pixels inside the
// ViewPortHandler's content area, through the value range and the viewport's zoom and scroll.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {
    protected final Matrix matrixValueToPx = new Matrix();
    protected final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : viewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : viewPortHandler.contentHeight() / deltaY;
        matrixValueToPx.reset();
        matrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        matrixValueToPx.postScale(scaleX, -scaleY);
        matrixValueToPx.postTranslate(0f, viewPortHandler.contentHeight());
    }

    /** Values (x, y pairs) to pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        matrixValueToPx.mapPoints(pts);
        viewPortHandler.getMatrixTouch().mapPoints(pts);
        for (int i = 0; i < pts.length; i += 2) {
            pts[i] += viewPortHandler.contentLeft();
            if (i + 1 < pts.length) pts[i + 1] += viewPortHandler.contentTop();
        }
    }

    /** Pixels to values (x, y pairs), in place. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i < pixels.length; i += 2) {
            pixels[i] -= viewPortHandler.contentLeft();
            if (i + 1 < pixels.length) pixels[i + 1] -= viewPortHandler.contentTop();
        }
        Matrix inverse = new Matrix();
        viewPortHandler.getMatrixTouch().invert(inverse);
        inverse.mapPoints(pixels);
        matrixValueToPx.invert(inverse);
        inverse.mapPoints(pixels);
    }
}
