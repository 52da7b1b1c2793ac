package speedometer.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import it.ixretro.android.view.speedometer.DonutView;

/**
 * Animation Class for DonutView
 */
public class DonutArcAnimation extends Animation {
    public float startAngle;
    public float targetAngle;
    public AnimationListener listener;

    public DonutView donutView;

    /**
     * The target is taken from the view's current values; call updateTargetAngle after they
     * change.
     */
    public DonutArcAnimation(DonutView donutView) {
        startAngle = donutView.getArcAngle();
        this.donutView = donutView;
        updateTargetAngle();
    }

    public final void updateTargetAngle() {
        float maxValue = donutView.getMaxValue();
        float value = donutView.getValue();
        float sweepAngle = donutView.getSweepAngle();
        // Unfilled part of the sweep: sweep 270, max 100, value 25 gives 202.5. A max of 0 divides
        // by zero.
        targetAngle = sweepAngle - value * sweepAngle / maxValue;
    }


    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (donutView != null) {
            // The arc grows from 0 towards targetAngle.
            float angle = 0f + (targetAngle * interpolatedTime);
            // Inverts the angle into a value: at angle 0 it is maxValue, at targetAngle the view's
            // value.
            float value = ((donutView.getSweepAngle() - angle) / donutView.getSweepAngle()) * donutView.getMaxValue();
            if (listener != null)
                listener.onArcUpdate(angle, value, angle > donutView.getAlertAngle(), interpolatedTime == 1f);
            // The listener has already seen 0; only the view gets 0.01.
            if (angle == 0) angle = 0.01f;
            donutView.setArcAngle(angle);
            donutView.requestLayout();
        }
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    /*Simple listener for animation.*/
    public interface AnimationListener {
        /**
         * Called when animation over arc is updated.
         * If the boolean over alert angle is true, it means the angle > alert angle. Otherwise it means the donut arc is not
         * over the alert area.
         */
        void onArcUpdate(float angle, float value, boolean isOverAlertAngle, boolean isAnimationOver);
    }
}
