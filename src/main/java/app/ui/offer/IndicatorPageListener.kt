/*
 * Updates a CardSliderIndicator on each ViewPager2 page selection and ignores the scroll
 * callbacks. It first sets a direction by comparing the new position with d's value, then calls b.
 * Next it passes each child either selectedIndicator or defaultIndicator through a, and finally it
 * calls e with the position.
 */
package app.ui.offer

import it.dalvara.dea.widget.cardslider.CardSliderIndicator
import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2

class IndicatorPageListener(private val indicator: CardSliderIndicator) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // When the position equals that value, neither direction call is made.
        if (position > CardSliderIndicator.d(indicator)) {
            CardSliderIndicator.f(indicator, CardSliderIndicator.d.TO_END)
        } else if (position < CardSliderIndicator.d(indicator)) {
            CardSliderIndicator.f(indicator, CardSliderIndicator.d.TO_START)
        }
        CardSliderIndicator.b(indicator, position)
        // Only the child at position gets selectedIndicator. A position at or beyond childCount
        // leaves every child on defaultIndicator.
        for (i in 0 until indicator.childCount) {
            if (i == position) {
                CardSliderIndicator.a(indicator, i, indicator.selectedIndicator)
            } else {
                CardSliderIndicator.a(indicator, i, indicator.defaultIndicator)
            }
        }
        CardSliderIndicator.e(indicator, position)
    }
}
