/*
 * Rotates a pie or radar chart by dragging and lets it spin down after release. onTouch first
 * offers each event to the gesture detector. Otherwise a down event resets state and stores the
 * angle offset, a move starts rotating after an 8 dp drag and then follows the finger, and an up
 * event turns the recent angle samples into a velocity that decelerateStep then slows with
 * friction.
 */
package chart.gesture;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public class PieRadarTouchListener extends ChartTouchListener<PieRadarChartBase<?>> {

    /**
     * Set only on a down event, so the 8 dp threshold is measured from where the touch began.
     */
    public MPPointF lastTouchPoint = MPPointF.getInstance(0,0);
    public float angleOffset = 0f;
    /**
     * Timestamped touch angles from the current drag, oldest first.
     */
    public ArrayList<Sample> samples = new ArrayList<>();
    public long lastAnimationTime = 0L;
    public float angularVelocity = 0f;

    public PieRadarTouchListener(PieRadarChartBase<?> chart) {
        super(chart);
    }
    /**
     * Calculates the angular velocity. This can be used to decelerate the
     * chart.
     */
    public final float computeVelocity() {
        if (samples.isEmpty()) {
            return 0f;
        }
        Sample firstSample = samples.get(0);
        Sample lastSample = samples.get(samples.size()-1);
        // Walks back from the newest sample to the most recent one with a different angle, so a
        // finger that rests at the end still gives a direction; if every angle is equal, the walk
        // ends on the first sample.
        Sample firstMostRecentSampleNotEqualToLastSample = samples.get(samples.size() - 1);
        for (int i = samples.size() - 1; i >= 0; i--) {
            firstMostRecentSampleNotEqualToLastSample = samples.get(i);
            if (firstMostRecentSampleNotEqualToLastSample.angle != lastSample.angle) {
                break;
            }
        }

        float timeDelta = (lastSample.timestamp - firstSample.timestamp) / 1000f;
        // Equal timestamps, as with a single sample, would divide by zero, so 0.1 s is used
        // instead.
        if (timeDelta == 0f) {
            timeDelta = 0.1f;
        }

        boolean clockwise = lastSample.angle >= firstMostRecentSampleNotEqualToLastSample.angle;
        // A gap of more than 270 degrees means the angle crossed 0/360, so the raw comparison
        // points the wrong way.
        if (Math.abs(lastSample.angle - firstMostRecentSampleNotEqualToLastSample.angle) > 270) {
            clockwise = !clockwise;
        }

        // Handle the wrap-around at 360 degrees
        if (lastSample.angle - firstSample.angle > 180) {
            firstSample.angle += 360;
        } else if (firstSample.angle - lastSample.angle > 180) {
            lastSample.angle += 360;
        }

        // The adjustments above change the stored samples. Example: first sample 350 at 0 ms, last
        // sample 10 at 500 ms, with 355 just before the last; the last becomes 370 and the speed
        // is 20/0.5 = 40 deg/s. Since 10 < 355 but the gap of 345 exceeds 270, clockwise flips to
        // true, so the result is +40.
        float velocity = Math.abs((lastSample.angle - firstSample.angle) / timeDelta);
        return (clockwise) ? velocity : -velocity;
    }

    /**
     * sets the starting angle of the rotation, this is only used by the touch
     * listener, x and y is the touch position
     */
    public void saveAngle(float x, float y) {
        // Keeps the touched point under the finger: a touch at 90 with rotation 30 stores 60, and
        // a drag to 120 then sets the rotation to 60.
        angleOffset = chart.getAngleForPoint(x, y) - chart.getRawRotationAngle();
    }

    public void stopDeceleration() {
        angularVelocity = 0f;
    }

    public void decelerateStep() {
        if (angularVelocity == 0f) {
            return;
        }

        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // Friction is applied before moving, and the step scales with the real elapsed seconds: a
        // coefficient of 0.9, velocity 100 and 16 ms elapsed give 90 and a turn of 1.44 degrees.
        // lastAnimationTime must be set before the first call, which ACTION_UP does.
        angularVelocity *= chart.getDragDecelerationFrictionCoef();
        float timeInterval = (currentTime - lastAnimationTime) / 1000f;
        chart.setRotationAngle(chart.getRotationAngle() + angularVelocity * timeInterval);
        lastAnimationTime = currentTime;

        // Asks for more frames until the speed drops below 0.001, then zeroes it so later calls
        // return at once.
        if (Math.abs(angularVelocity) >= 0.001) {
            Utils.postInvalidateOnAnimation(chart);
        } else {
            stopDeceleration();
        }
    }

    public final void addSample(float x, float y) {
        Sample s = new Sample(AnimationUtils.currentAnimationTimeMillis(), chart.getAngleForPoint(x, y));
        samples.add(s);
        // Remove samples older than 1 second
        for (int i = samples.size(); i-2 > 0; i--) {
            if (s.timestamp - samples.get(0).timestamp > 1000) {
                samples.remove(0);
            } else {
                break;
            }
        }
    }

    public final void clearSamples() {
        samples.clear();
    }

    public void updateRotation(float x, float y) {
        chart.setRotationAngle(chart.getAngleForPoint(x, y) - angleOffset);
    }

    @Override
    public void onLongPress(MotionEvent me) {
        super.lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(me);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        super.lastGesture = ChartGesture.SINGLE_TAP;

        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartSingleTapped(e);
        }

        // The gesture listener hears of the tap even when highlighting is off; false is returned
        // only in that case.
        if (!chart.isHighlightPerTapEnabled()) {
            return false;
        }

        performHighlight(chart.getHighlightByTouchPoint(e.getX(), e.getY()), e);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events that the gesture detector consumes skip the rotation logic; every path returns
        // true.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        // if rotation by touch is enabled
        if (chart.isRotationEnabled()) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    startAction(event);
                    // A new touch stops any spin and drops the previous drag's samples before the
                    // first new sample is recorded.
                    stopDeceleration();
                    clearSamples(); // Clear samples to avoid any residual data
                    if (chart.isDragDecelerationEnabled()) // Add the initial touch position as a sample. This provides the basis for the initial velocity calculation
                    {
                        addSample(x, y);
                    }

                    saveAngle(x, y);
                    lastTouchPoint.x = x;
                    lastTouchPoint.y = y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (chart.isDragDecelerationEnabled()) {
                        addSample(x, y);
                    }

                    // touch mode 0: none, 6: rotating
                    if (super.touchMode == 0
                            && distance(x, lastTouchPoint.x, y, lastTouchPoint.y) > Utils.convertDpToPixel(8f)) {
                        lastGesture = ChartGesture.ROTATE;
                        touchMode = 6;
                        chart.disableScroll();
                    }
                    // Rotate
                    else if (super.touchMode == 6) {
                        updateRotation(x, y);
                        chart.invalidate();
                    }
                    endAction(event);
                    break;

                case MotionEvent.ACTION_UP:
                    if (chart.isDragDecelerationEnabled()) {
                        stopDeceleration();
                        addSample(x, y);
                        // The release point is sampled first; a zero result leaves the chart
                        // still.
                        angularVelocity = computeVelocity();

                        if (angularVelocity != 0f) {
                            lastAnimationTime = AnimationUtils.currentAnimationTimeMillis();
                            Utils.postInvalidateOnAnimation(chart);
                        }
                    }
                    chart.enableScroll();
                    // Resetting to 0 makes the next drag cross the 8 dp threshold again before it
                    // rotates.
                    touchMode = 0;
                    endAction(event);
                    break;
            }
        }
        return true;
    }

    public class Sample {
        public float angle;
        public long timestamp;

        public Sample(long timestamp, float angle) {
            this.timestamp = timestamp;
            this.angle = angle;
        }
    }
}
