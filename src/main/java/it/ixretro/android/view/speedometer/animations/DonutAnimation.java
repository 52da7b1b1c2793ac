/*
 * Animates a DonutView's arc from its current angle to a target angle. The target is either passed
 * in or derived from the view's value, maximum and sweep. Each animation frame interpolates the
 * angle, converts it back to a value on the 0..max scale and reports both to an optional listener.
 * It then sets the angle on the view and requests a layout.
 */
package it.ixretro.android.view.speedometer.animations;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import it.ixretro.android.view.speedometer.DonutView;

public class DonutAnimation extends Animation {

    private float oldAngle;
    private float newAngle;

    private DonutView arcView;
    private DonutAnimationListener mListener;

    public interface DonutAnimationListener {
        void onProgress(float donutValue, float mobileValue, boolean isOvermobile);
    }

    public DonutAnimation(final DonutView arcView, final float newAngle) {
        this.oldAngle = arcView.getArcAngle();
        this.newAngle = newAngle;
        this.arcView = arcView;
    }

    public DonutAnimation(final DonutView arcView) {
        this.oldAngle = arcView.getArcAngle();
        this.arcView = arcView;
        calculateAngleAnimation();
    }

    public void setDonutAnimationListener(DonutAnimationListener listener) {
        mListener = listener;
    }

    /**
     * Maps the value inversely onto the sweep, so a larger value gives a smaller angle. For
     * example, with sweep 270, max 100 and value 25, the target is 270 - 67.5 = 202.5. A max of 0
     * makes the division non-finite.
     */
    private void calculateAngleAnimation() {

        float maxValue = arcView.getMaxValue();
        float value    = arcView.getValue();
        float sweep    = arcView.getSweepAngle();

        // x/(sweep - 0) = (value - 0)/(maxValue - 0)
        newAngle = sweep - value * sweep / maxValue;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {

        if( arcView == null )
            return;

        // Starts at oldAngle when interpolatedTime is 0 and reaches newAngle when it is 1.
        float newValue = ((newAngle - oldAngle) * interpolatedTime) + oldAngle;
        // Inverts the mapping used for the target angle: angle 202.5 with sweep 270 and max 100
        // gives (67.5 / 270) * 100 = 25.
        float mobileValue = (arcView.getSweepAngle() - newValue) / arcView.getSweepAngle() * arcView.getMaxValue();

        if( mListener != null )
            mListener.onProgress(newValue, mobileValue, (newValue > arcView.getAlertAngle()) );

        // The listener has already received the unmodified angle; only the value set on the view
        // has a zero angle replaced by 0.01.
        if( newValue == 0 )
            newValue = 0.01f;

        arcView.setArcAngle( newValue );
        arcView.requestLayout();
    }
}
