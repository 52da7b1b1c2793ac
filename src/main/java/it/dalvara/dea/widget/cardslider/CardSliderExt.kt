/*
 * Range helpers and a page-selected hook for the card slider.
 */
package it.dalvara.dea.widget.cardslider

import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2

/**
 * 3..7 becomes 2 until 7, i.e. 2..6; ranges starting at 0 are returned unchanged.
 */
fun IntRange.extendStart() = if (first > 0) (first - 1) until last else this

/**
 * 2..5 with maxValue 9 becomes 3..6; a range that ends at maxValue is returned unchanged.
 */
fun IntRange.shiftRangeStart(maxValue: Int) = if (last < maxValue) (first + 1)..(last + 1) else this

fun CardSliderViewPager.addPageSelectedListener(onPageSelected: () -> Unit) {
	registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
		override fun onPageScrollStateChanged(state: Int) {}
		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
		override fun onPageSelected(position: Int) = onPageSelected()
	})
}
