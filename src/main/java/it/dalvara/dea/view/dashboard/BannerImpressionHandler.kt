package it.dalvara.dea.view.dashboard

import ui.NBABanner

/**
 * Bound reference to [DashboardFragment]'s banner impression.
 *
 * @param receiver dashboard fragment.
 */
internal class BannerImpressionHandler(private val receiver: DashboardFragment) : (NBABanner) -> Unit {
    /**
     * Keeps a strong reference to the fragment for as long as this handler is referenced.
     */
    fun invokeImpression(banner: NBABanner): Unit = receiver.impression(banner)
    override fun invoke(banner: NBABanner): Unit = invokeImpression(banner)
}
