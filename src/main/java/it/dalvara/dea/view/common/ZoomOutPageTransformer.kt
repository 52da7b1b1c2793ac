package it.dalvara.dea.view.common

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer() : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        val pageWidth = view.width
        val pageHeight = view.height

        when {
            // Views are reused, so alpha is set in every branch and reset to 1 inside the visible
            // range.
            position < -1 -> { // [-Infinity,-1)
                view.alpha = 0f
            }

            position <= 1 -> { // [-1,1]

                // The page shrinks with distance, floored at 0.85. Position 0.1 gives 0.9;
                // position 0.5 gives 0.85.
                val scaleFactor = max(0.85f, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                // Width 1000, height 2000 and scale 0.9 give horzMargin 50 and vertMargin 100, so
                // translationX is 0 on the left and 0 on the right.
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    -horzMargin + vertMargin / 2
                }

                // Scale the page down (between 0.85 and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                view.alpha = 1f
            }

            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
