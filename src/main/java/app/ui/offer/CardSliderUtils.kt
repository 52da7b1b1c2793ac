/*
 * Two IntRange helpers move an index window by one step, and a listener helper passes only page
 * selections on to a callback.
 */
package app.ui.offer

import it.dalvara.dea.widget.cardslider.CardSliderViewPager
import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2

/**
 * For example, 2..5 becomes 1 until 5, which is 1..4, while a range starting at 0 is returned
 * unchanged.
 */
fun IntRange.shiftRangeBack(): IntRange {
    return if (first > 0) {
        (first - 1) until last
    } else {
        this
    }
}

fun CardSliderViewPager.addOnPageSelectedListener(onSelected: () -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            onSelected()
        }
    })
}

/**
 * With maxValue 6, 2..5 becomes 3..6, while 3..6 stays as it is because last already equals
 * maxValue.
 */
fun IntRange.shiftRangeForward(maxValue: Int): IntRange {
    return if (last < maxValue) {
        (first + 1)..(last + 1)
    } else {
        this
    }
}
