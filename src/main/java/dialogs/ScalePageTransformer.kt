/*
 * Page transformer that shrinks pages as they move away from the centre. Pages within one step of
 * it are scaled down to at least MIN_SCALE and nudged toward the middle. Pages more than one step
 * away get alpha 0 but keep whatever scale and translation they last had.
 */
package dialogs

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ScalePageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        if (position < -1f) { // [-Infinity,-1)
            view.alpha = 0f

        } else if (position <= 1f) { // [-1,1]
            // At position 0.1 the scale is max(0.85, 0.9) = 0.9. At 0.5 the scale is 0.85, because
            // the floor applies from 0.15 onward.
            val scaleFactor = Math.max(MIN_SCALE, 1 - abs(position))
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            // A shrunken page leaves a gap on its inner edge, so this shifts it back toward the
            // centre. A left-side page (position below 0) moves right, and a right-side page moves
            // left.
            view.translationX = if (position < 0) {
                horzMargin - vertMargin / 2
            } else {
                -horzMargin + vertMargin / 2
            }
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            // The scale is mapped linearly onto the range MIN_ALPHA to 1. Since MIN_ALPHA is 1,
            // the alpha here is always 1.
            view.alpha = ((MIN_ALPHA + (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA))).toFloat())

        } else { // (1,+Infinity]
            view.alpha = 0f
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 1f
    }
}
