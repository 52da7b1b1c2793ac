/*
 * Styles the card pages by their distance from a slightly shifted center. Pages one or more page
 * widths away get the pager's minimum shadow, small alpha and small scale. Nearer pages blend
 * linearly toward the base shadow, full alpha and full scale. Only the axis across the paging
 * direction is scaled.
 */
package app.ui.offer

import android.view.View
import androidx.core.view.ViewCompat
import display.DisplayHelper
import it.dalvara.dea.widget.cardslider.CardSliderViewPager
import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2
import kotlin.math.abs

class PageTransformer(private val pager: CardSliderViewPager) :
    ViewPager2.PageTransformer {

    private val centerRatio: Float

    init {
        val displayWidth = DisplayHelper.getScreenWidth(pager.context)
        val totalPagePadding: Int = pager.paddingEnd + pager.paddingStart
        val centerWidth: Int = totalPagePadding / 2
        // This is half the total padding as a fraction of the width left after padding. For
        // example, 40 px on each side of a 1080 px screen gives 40 / 1000 = 0.04.
        centerRatio = centerWidth.toFloat() / (displayWidth - totalPagePadding)
    }

    override fun transformPage(page: View, position: Float) {
        if (position.isNaN()) {
            return
        }
        // With a small alpha of 0.5, an absPosition of 0.5 gives (0.5 - 1) * 0.5 + 1 = 0.75. At
        // absPosition 1 both branches agree, so the styling does not jump at the boundary.
        val absPosition = abs(position - centerRatio)
        if (absPosition >= 1) {
            ViewCompat.setElevation(page, pager.minShadow)
            page.alpha = pager.smallAlphaFactor
            // 0 is the horizontal orientation
            if (pager.orientation == 0) {
                page.scaleY = pager.smallScaleFactor
                page.scaleX = 1f
            } else {
                page.scaleY = 1f
                page.scaleX = pager.smallScaleFactor
            }
        } else {
            // This will be during transformation
            ViewCompat.setElevation(
                page,
                interpolate(pager.minShadow, pager.baseShadow, absPosition)
            )
            page.alpha = interpolate(pager.smallAlphaFactor, 1f, absPosition)
            if (pager.orientation == 0) {
                page.scaleY = interpolate(pager.smallScaleFactor, 1f, absPosition)
                page.scaleX = 1f
            } else {
                page.scaleY = 1f
                page.scaleX = interpolate(pager.smallScaleFactor, 1f, absPosition)
            }
        }
    }

    /**
     * Linear interpolation from b (t = 0) to a (t = 1).
     */
    private fun interpolate(a: Float, b: Float, t: Float): Float {
        return (a - b) * t + b
    }

}
