package image.transition

import image.core.ErrorResult
import image.core.SuccessResult
import image.core.WebFilterLevel

/**
 * A transition that directly sets the result on the [target].
 */
class NoneTransition(
    val target: TransitionTarget,
    val result: WebFilterLevel,
) : Transition2 {

    override fun start() {
        // Sets the drawable at once with no animation; only success and error results are handled.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    /** The factory for instances of [NoneTransition]. */
    class NoneFactory : Transition2.TransitionFactory {

        override fun create(target: TransitionTarget, result: WebFilterLevel): Transition2 =
            NoneTransition(target, result)

        /**
         * NoneFactory holds no state, so all its instances are equal, and the hash comes from the
         * class to match.
         */
        override fun equals(other: Any?) = other is NoneFactory

        override fun hashCode() = javaClass.hashCode()
    }
}
