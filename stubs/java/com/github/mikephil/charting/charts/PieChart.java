// Stand-in for MPAndroidChart's charts.PieChart: draws the slices of its PieDataSet as a ring or a
// full pie on a Canvas, starting at the rotation angle, with the slice gap and the centre hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Unlike MPAndroidChart's PieChart, this stub draws only the slices, the entry labels and the
 * hole: it draws no slice values and no half-transparent circle around the hole.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private boolean drawRoundedSlices;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setHoleColor(int color) { holeColor = color; invalidate(); }

    /** Percent of the radius. */
    public void setHoleRadius(float percent) { holeRadiusPercent = percent; invalidate(); }

    public float getHoleRadius() { return holeRadiusPercent; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    /**
     * The flag is only stored here; this stub never draws centre text, while MPAndroidChart's
     * PieChart draws its centre text inside the hole.
     */
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    /**
     * The flag is only stored here, so slices always get straight ends.
     */
    public void setDrawRoundedSlices(boolean enabled) { drawRoundedSlices = enabled; }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (sum <= 0f) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f - dp(5f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gapDegrees = set.getEntryCount() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;

        float angle = getRotationAngle();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / sum * 360f;
            float drawn = Math.max(0f, sweep - gapDegrees);
            if (drawn > 0f) {
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + gapDegrees / 2f, drawn, true, paint);
            }
            if (drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                paint.setColor(Color.WHITE);
                paint.setTextSize(dp(10f));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * radius * 0.75f, cy + (float) Math.sin(mid) * radius * 0.75f, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
    }
}
