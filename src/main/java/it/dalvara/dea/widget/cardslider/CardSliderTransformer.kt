/*
 * Fades and shrinks slider pages and lowers their elevation by their distance from a centre offset
 * derived from the pager padding. Pages one or more page widths away get the minimum values.
 * Closer pages move linearly toward full size, full alpha and base shadow.
 */
package it.dalvara.dea.widget.cardslider

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2
import kotlin.math.abs

class CardSliderTransformer(private val viewPager: CardSliderViewPager) : ViewPager2.PageTransformer {

	private val centerOffset: Float

	init {
		val manager: WindowManager = viewPager.context.getSystemService(
			Context.WINDOW_SERVICE
		) as WindowManager

		val outMetrics = Point()
		@Suppress("DEPRECATION")
		manager.defaultDisplay.getSize(outMetrics)

		val padding = viewPager.paddingStart + viewPager.paddingEnd
		// This is half the padding as a fraction of screen width minus padding: 200 px of padding
		// on a 1080 px screen gives 100 / 880 ≈ 0.114.
		centerOffset = (padding / 2).toFloat() / (outMetrics.x - padding)
	}

	override fun transformPage(page: View, position: Float) {
		// NaN positions are skipped, so the page keeps its current look.
		if (position.isNaN()) return

		val absPosition = abs(position - centerOffset)

		if (absPosition >= 1) {
			ViewCompat.setElevation(page, viewPager.minShadow)
			page.alpha = viewPager.smallAlphaFactor

			if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
				page.scaleY = viewPager.smallScaleFactor
				page.scaleX = 1f
			} else {
				page.scaleX = viewPager.smallScaleFactor
				page.scaleY = 1f
			}
		} else {
			ViewCompat.setElevation(
				page,
				interpolate(
					positionOffset = absPosition,
					minValue = viewPager.minShadow,
					maxValue = viewPager.baseShadow
				)
			)
			page.alpha = interpolate(
				positionOffset = absPosition,
				minValue = viewPager.smallAlphaFactor,
				maxValue = 1f
			)
			if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
				page.scaleY = interpolate(
					positionOffset = absPosition,
					minValue = viewPager.smallScaleFactor,
					maxValue = 1f
				)
				page.scaleX = 1f
			} else {
				page.scaleY = 1f
				page.scaleX = interpolate(
					positionOffset = absPosition,
					minValue = viewPager.smallScaleFactor,
					maxValue = 1f
				)
			}
		}
	}

	/**
	 * Returns maxValue at offset 0 and minValue at 1: alpha with min 0.5 at offset 0.4 is -0.5 ×
	 * 0.4 + 1 = 0.8.
	 */
	private fun interpolate(minValue: Float, maxValue: Float, positionOffset: Float) =
		(minValue - maxValue) * positionOffset + maxValue

}
