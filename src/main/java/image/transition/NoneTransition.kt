/*
 * Applies an image result to its target at once, with no animation.
 */
package image.transition

import coil.transition.TransitionTarget
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.request.ImageResult

/**
 * A transition that directly sets the result on the [target].
 */
class NoneTransition(
    val target: TransitionTarget,
    val result: ImageResult,
) : Transition {

    /**
     * Success and error results pass their drawable to the matching callback, and other results
     * are ignored.
     */
    override fun start() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    /** The factory for instances of [NoneTransition]. */
    class NoneFactory : Transition.TransitionFactory {

        override fun create(target: TransitionTarget, result: ImageResult): Transition =
            NoneTransition(target, result)

        /**
         * Every NoneFactory equals every other one, and the class hash keeps hashCode consistent
         * with that.
         */
        override fun equals(other: Any?) = other is NoneFactory

        override fun hashCode() = javaClass.hashCode()
    }
}
