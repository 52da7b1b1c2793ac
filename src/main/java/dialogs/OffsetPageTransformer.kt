/*
 * Shifts each ViewPager2 page against its position so that neighbouring pages are pulled toward
 * the current one and peek in at the edges. This works vertically as well as horizontally, and
 * horizontal movement is mirrored in right-to-left layouts.
 */
package dialogs

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class OffsetPageTransformer(
    private val offsetPx: Int,
    private val pageMarginPx: Int,
    private val orientation: Int,
    private val isRightToLeft: Boolean = false
) : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // With offsetPx 20 and pageMarginPx 10, a page at position 1 gets -50 px, so it moves 50
        // px toward the centre, and the page at position -1 gets +50 px.
        val transformation = position * -(2 * offsetPx + pageMarginPx)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (isRightToLeft) {
                // The sign is flipped because in right-to-left layouts the next page lies to the
                // left.
                view.translationX = -transformation
            } else {
                view.translationX = transformation
            }
        } else {
            view.translationY = transformation
        }
    }
}
