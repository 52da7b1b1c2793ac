package it.ixretro.android.view.speedometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * In-house widget the tree lacks (written from its callers: the top-up and block screens): a
 * horizontal line of values (for example the top-up amounts), one of them selected. Touching or
 * dragging along the line moves the selection to the nearest value; on release the listener gets
 * the position and value.
 */
public class TimelineView extends View {

    /** Told the chosen position and value when the finger leaves the line. */
    public interface TimelineViewListener {
        void onFinishDragging(int position, String value);
    }

    private List<String> values = new ArrayList<>();
    private int selected = -1;
    private TimelineViewListener timelineViewListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(4f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32f);
    }

    public List<String> getValues() {
        return values;
    }

    /** Replaces the values; the selection is kept when still in range, else cleared. */
    public void setValues(List<String> values) {
        this.values = values == null ? new ArrayList<>() : values;
        if (selected >= this.values.size()) {
            selected = -1;
        }
        invalidate();
    }

    public TimelineViewListener getTimelineViewListener() {
        return timelineViewListener;
    }

    public void setTimelineViewListener(TimelineViewListener listener) {
        this.timelineViewListener = listener;
    }

    /**
     * Selects the given value (no listener call). The second argument is how many steps the
     * marker moves per frame when animated; the move is drawn at once here.
     */
    public void setValue(String value, int step) {
        int index = values.indexOf(value);
        if (index >= 0) {
            selected = index;
            invalidate();
        }
    }

    /** The selected value, or null when none is. */
    public String getValue() {
        return selected >= 0 && selected < values.size() ? values.get(selected) : null;
    }

    public int getSelectedPosition() {
        return selected;
    }

    private float xOf(int index) {
        int n = values.size();
        float left = getPaddingLeft() + 24f;
        float right = getWidth() - getPaddingRight() - 24f;
        return n <= 1 ? (left + right) / 2f : left + (right - left) * index / (n - 1);
    }

    private int indexAt(float x) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < values.size(); i++) {
            float d = Math.abs(xOf(i) - x);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.isEmpty() || !isEnabled()) {
            return false;
        }
        int index = indexAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                selected = index;
                invalidate();
                if (timelineViewListener != null) {
                    timelineViewListener.onFinishDragging(index, values.get(index));
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (textPaint.getTextSize() * 3) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.isEmpty()) {
            return;
        }
        float y = getHeight() * 0.35f;
        canvas.drawLine(xOf(0), y, xOf(values.size() - 1), y, linePaint);
        for (int i = 0; i < values.size(); i++) {
            float x = xOf(i);
            canvas.drawCircle(x, y, i == selected ? 14f : 7f, linePaint);
            canvas.drawText(values.get(i), x, y + textPaint.getTextSize() * 1.6f, textPaint);
        }
    }
}
