/*
 * Crossfades an image target from its current drawable to a loaded result. CrossfadeFactory
 * decides per result: error results and memory-cache hits go to the NONE factory and are applied
 * directly, while other successes get a CrossfadeTransition. start packs both drawables and timing
 * into TransitionParams and passes them to the target's success or error callback.
 */
package image.transition

import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.request.ImageResult
import image.drawable.TransitionParams

/**
 * A transition that fades from the target's current drawable to the result's drawable.
 */
class CrossfadeTransition(
    val target: TransitionTarget,
    val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean,
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException at construction time.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun start() {
        // Error results report MEMORY as their source, and reverse is true unless the result is a
        // success with a cached placeholder; an ErrorResult therefore always gets reverse true.
        val params = TransitionParams(
            start = target.getCurrent(),
            end = result.drawable,
            dataSource = if (result is SuccessResult) result.dataSource else DataSource.MEMORY,
            durationMillis = durationMillis,
            reverse = !(result is SuccessResult && result.isPlaceholderCached),
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        // Only SuccessResult and ErrorResult are handled; any other ImageResult subtype makes
        // start do nothing.
        when (result) {
            is SuccessResult -> target.onSuccess(params)
            is ErrorResult -> target.onError(params)
        }
    }

    /**
     * JvmOverloads lets Java callers use the defaults of 100 ms and false.
     */
    class CrossfadeFactory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false,
    ) : Transition.TransitionFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        /**
         * Examples: an ErrorResult gets NONE, a success from MEMORY_CACHE gets NONE, and a success
         * from any other source gets a crossfade.
         */
        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            if (result !is SuccessResult) {
                return Transition.TransitionFactory.NONE.create(target, result)
            }
            when (result.dataSource) {
                DataSource.MEMORY_CACHE -> return Transition.TransitionFactory.NONE.create(target, result)
                else -> Unit
            }
            return CrossfadeTransition(
                target = target,
                result = result,
                durationMillis = durationMillis,
                preferExactIntrinsicSize = preferExactIntrinsicSize,
            )
        }

        /**
         * Two factories with equal settings compare equal. hashCode uses the same fields, so 100
         * and false give 31*100 + 1237 = 4337.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CrossfadeFactory) return false
            return durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
