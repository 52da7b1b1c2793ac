// Stand-in for MPAndroidChart's charts.LineChart: draws each LineDataSet on a Canvas (fill, line,
// highlight, circles, icons, values) with the x-axis labels and grid.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareViewPort();
        RectF content = viewPortHandler.getContentRect();

        drawXAxis(canvas, content);
        drawYGrid(canvas, content, axisLeft);
        drawYGrid(canvas, content, axisRight);

        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) dataSet(i);
            if (set.getEntryCount() == 0) continue;
            float[] pts = new float[set.getEntryCount() * 2];
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                pts[j * 2] = e.getX();
                pts[j * 2 + 1] = e.getY();
            }
            transformer.pointValuesToPixel(pts);

            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int j = 2; j < pts.length; j += 2) {
                float px = pts[j - 2], py = pts[j - 1], cx = pts[j], cy = pts[j + 1];
                switch (set.getMode()) {
                    case HORIZONTAL_BEZIER:
                    // CUBIC_BEZIER is drawn the same as HORIZONTAL_BEZIER. The library's cubic
                    // mode instead bends by the set's cubic intensity using the neighbouring
                    // points.
                    case CUBIC_BEZIER:
                        float mid = px + (cx - px) / 2f;
                        line.cubicTo(mid, py, mid, cy, cx, cy);
                        break;
                    case STEPPED:
                        line.lineTo(cx, py);
                        line.lineTo(cx, cy);
                        break;
                    default:
                        line.lineTo(cx, cy);
                }
            }

            canvas.save();
            canvas.clipRect(content);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(pts[pts.length - 2], content.bottom);
                fill.lineTo(pts[0], content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    // Without a fill drawable this stub fills in the line colour, while the
                    // library uses the set's own fill colour.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                    paint.setAlpha(255);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);

            if (highlight != null && highlight.getDataSetIndex() == i) {
                float[] h = {highlight.getX(), highlight.getY()};
                transformer.pointValuesToPixel(h);
                paint.setColor(set.getHighLightColor());
                paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
                if (set.isVerticalHighlightIndicatorEnabled()) {
                    canvas.drawLine(h[0], content.top, h[0], content.bottom, paint);
                }
                if (set.isHorizontalHighlightIndicatorEnabled()) {
                    canvas.drawLine(content.left, h[1], content.right, h[1], paint);
                }
            }
            canvas.restore();

            for (int j = 0; j < pts.length; j += 2) {
                float x = pts[j], y = pts[j + 1];
                if (x < content.left - 1 || x > content.right + 1) continue;
                Entry e = set.getEntryForIndex(j / 2);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    // The radii are fixed at 4dp and 2dp, while the library draws with the set's
                    // circle radius and hole radius.
                    canvas.drawCircle(x, y, dp(4f), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(2f), paint);
                    }
                }
                if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                    Drawable icon = e.getIcon();
                    int w = Math.max(1, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(10f));
                    int hgt = Math.max(1, icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(10f));
                    icon.setBounds((int) (x - w / 2f), (int) (y - hgt / 2f), (int) (x + w / 2f), (int) (y + hgt / 2f));
                    icon.draw(canvas);
                }
                if (set.isDrawValuesEnabled()) {
                    // The values use fixed black 9dp text and this stub's own number format,
                    // rather than the set's value colour, text size and value formatter.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(dp(9f));
                    paint.setTextAlign(Paint.Align.CENTER);
                    float v = e.getY();
                    canvas.drawText(v == (long) v ? String.valueOf((long) v) : String.valueOf(v), x, y - dp(6f), paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!xAxis.isEnabled()) return;
        float step = Math.max(xAxis.getGranularity(), 1e-3f);
        float[] edges = {content.left, 0f, content.right, 0f};
        transformer.pixelsToValue(edges);
        float start = (float) (Math.ceil(Math.max(edges[0], xAxis.getAxisMinimum()) / step) * step);
        float end = Math.min(edges[2], xAxis.getAxisMaximum());
        paint.setTextSize(xAxis.getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = start; v <= end + 1e-4f; v += step) {
            float[] p = {v, 0f};
            transformer.pointValuesToPixel(p);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(Color.rgb(200, 200, 200));
                paint.setPathEffect(xAxis.getGridDashPathEffect());
                canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
                paint.setPathEffect(null);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                        ? content.top - xAxis.getTextSize() * 0.4f
                        : content.bottom + xAxis.getTextSize() * 1.2f;
                canvas.drawText(xAxis.getFormattedLabel(v), p[0], y, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(Color.GRAY);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawYGrid(Canvas canvas, RectF content, YAxis axis) {
        if (!axis.isEnabled()) return;
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        // A step of a fifth of the range, or the granularity if that is larger, replaces the
        // library's label count and rounded intervals.
        float step = Math.max(axis.getGranularity(), range / 5f);
        paint.setTextSize(axis.getTextSize());
        for (float v = axis.getAxisMinimum(); v <= axis.getAxisMaximum() + 1e-4f && step > 0; v += step) {
            float[] p = {0f, v};
            transformer.pointValuesToPixel(p);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(Color.rgb(200, 200, 200));
                canvas.drawLine(content.left, p[1], content.right, p[1], paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
                paint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                // Labels are drawn inside the content area beside its edge. By default the library
                // places y labels outside the chart area.
                canvas.drawText(axis.getFormattedLabel(v), left ? content.left + dp(2f) : content.right - dp(2f), p[1] - dp(2f), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
