/*
 * Shifts each ViewPager2 page along the pager's axis toward the current page, so neighbouring
 * pages show at its edges.
 */
package it.dalvara.dea.view.common

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class PageMarginsTransformation(val offsetPx: Int, val pageMarginPx: Int, val orientation: Int,val isRightToLeft: Boolean = false) : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        // With offsetPx 20 and pageMarginPx 10, a page at position 1 moves by -50 px, while
        // position 0 stays put.
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // The sign flips for right-to-left layouts.
            view.translationX = if (isRightToLeft) -offset else offset
        } else {
            view.translationY = offset
        }
    }
}
