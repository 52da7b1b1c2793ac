package it.dalvara.dea.view.dashboard

import ui.NBABanner

/**
 * Bound reference to [DashboardFragment]'s banner action.
 *
 * @property receiver Dashboard fragment.
 */
internal class BannerActionHandler(private val receiver: DashboardFragment) : (NBABanner) -> Unit {
    fun invokeBannerAction(banner: NBABanner): Unit = receiver.bannerAction(banner)
    /**
     * Routes through invokeBannerAction so the function-type call and the named method do the same
     * thing.
     */
    override fun invoke(banner: NBABanner): Unit = invokeBannerAction(banner)
}
