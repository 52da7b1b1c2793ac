package app.animation;

import android.animation.ValueAnimator;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Holds an animator update listener with X and Y scale factors. Both start at 1.0, meaning
 * unscaled, and this class never writes them again.
 */
public class AnimatorScaleHolder {

    public ValueAnimator.AnimatorUpdateListener updateListener;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    /**
     * Stores the given update listener; both scale values start at 1.
     *
     * @param updateListener listener kept by this holder
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public AnimatorScaleHolder(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

}
