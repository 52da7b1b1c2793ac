package it.dalvara.dea.widget

import android.view.animation.Animation
import android.view.animation.Transformation
import it.ixretro.android.view.speedometer.DonutView

/**
 * Counts a [DonutView] down from its max value to its value: the arc grows to the angle of the used
 * part while the listener gets the value shown at each frame (from the max at the start to the value
 * at the end), whether that value is at or under the view's alert value, and whether the animation
 * has finished.
 */
class NewDonutAnimation(private val donutView: DonutView?) : Animation() {

    interface DonutAnimationListener {
        fun onAnimationProgress(start: Float, now: Float, isMultiplied: Boolean, finished: Boolean)
    }

    private var listener: DonutAnimationListener? = null

    fun setDonutAnimationListener(listener: DonutAnimationListener?) {
        this.listener = listener
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val view = donutView ?: return
        val max = view.maxValue
        val value = view.value
        val now = max - (max - value) * interpolatedTime
        // The arc is drawn backwards from the end, so it grows with the used part: nothing used
        // leaves it at zero and everything used covers the whole sweep.
        val usedAngle = if (max > 0) (max - now) * view.sweepAngle / max else 0f
        listener?.onAnimationProgress(max, now, now <= view.alertValue, interpolatedTime >= 1f)
        view.setArcAngle(if (usedAngle == 0f) 0.01f else usedAngle)
        view.invalidate()
    }
}
