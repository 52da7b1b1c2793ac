package image.transition

import coil.transition.TransitionTarget
import androidx.annotation.MainThread
import coil.request.ImageResult
import kotlin.jvm.JvmField

/**
 * A transition that applies a result to a target.
 */
interface Transition {

    /** Start the transition animation. */
    @MainThread
    fun start()

    /** A factory interface for creating [Transition]s. */
    fun interface TransitionFactory {

        // Called once per result; the returned transition applies that result to target only when
        // start() runs.
        fun create(target: TransitionTarget, result: ImageResult): Transition

        companion object {

            /** A factory that always creates a [NoneTransition]. */
            @JvmField val NONE: TransitionFactory = NoneTransition.NoneFactory()
        }
    }
}
