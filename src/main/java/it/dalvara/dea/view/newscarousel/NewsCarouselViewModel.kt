/*
 * Turns news carousel interactions into analytics events, read tracking and screen navigation.
 * When an item is shown, trackNewsShown reports the impression and marks it read against the
 * contract. When its call to action is tapped, handleNewsAction logs a select_content event, maps
 * the ctaAction text to a CtaType through findCtaAction, and then navigates, opens a link or
 * closes the fragment. Several branches first ask SubscriptionChecker whether the line's bundle
 * has expired and send the user to the recharge screen instead. The MANAGEOFFER branch is
 * asynchronous: handleTalbeBexState navigates once the fragment's talbeBexViewModel emits an offer
 * choice.
 */
package it.dalvara.dea.view.newscarousel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.findNavController
import app.dashboard.CtaType
import app.dashboard2.OfferBuilder.OfferChoice
import app.helpers.openLink
import app.subscription.SubscriptionChecker
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import news.NewsDialogManager

/**
 * Holds no state of its own; every action works on the NewsCarouselFragment passed in, using its
 * analytics, view models and nav controller.
 */
class NewsCarouselViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * With a null contractId nothing is reported and the news is not marked read; otherwise the
     * impression is reported before the read mark, both keyed by the same id.
     */
    fun trackNewsShown(newsItem: News, contractId: String?) {
        contractId?.let {
            NewsDialogManager.reportImpression(it, newsItem)
            NewsDialogManager.markNewsAsRead(it, newsItem.newsId)
        }
    }

    /**
     * A null contractId makes the whole method a no-op, analytics included; every event sent from
     * here carries item_id "tap_splash".
     */
    fun handleNewsAction(news: News, contractId: String?, fragment: NewsCarouselFragment) {
        contractId?.let {
            val newsBundle = Bundle().apply {
                putString("item_id", "tap_splash")
                // Nullable text fields are stored as empty strings so each key is present;
                // content_id is passed as is, and cta_param is added only when ctaManualParam is
                // non-null.
                putString("cta_action", news.ctaAction ?: "")
                putString("campaign_code", news.campaignCode ?: "")
                putString("campaign_name", news.campaignName ?: "")
                putString("news_id", news.newsId ?: "")
                putString("banner_image", news.bannerImage ?: "")
                putString("lead_code", news.leadCode ?: "")
                putString("product_code", news.productCode ?: "")
                putString("content_id", news.contentId)
                putString("short_description", news.shortDescription ?: "")
                news.ctaManualParam?.let { param ->
                    putString("cta_param", param)
                }
            }
            // The event is sent before the ctaAction check below, so a news with no ctaAction is
            // still logged with an empty cta_action, and then nothing else happens.
            fragment.analytics.trackEvent("select_content", newsBundle)
            news.ctaAction ?: return
            // An unrecognised ctaAction resolves to CtaType.UNKNOWN and lands in the empty else
            // branch.
            when (findCtaAction(news.ctaAction)) {
                CtaType.MNP -> {
                    fragment.loadRecoveryStatus()
                }
                CtaType.OFFER -> {
                    // An expired bundle sends the user to the recharge screen instead of the
                    // offer; the same check guards ADDON and MANAGEOFFER.
                    if (SubscriptionChecker.run { fragment.dashboardViewModel.lineStatus.isBundleExpired() }) {
                        fragment.findNavController().navigate(R.id.to_very_wrong_recharge_fragment)
                    } else {
                        val bundle = Bundle().apply {
                            putSerializable("news", news)
                            putString("offer_type", "OFFER")
                            putBoolean("from_carusel", true)
                        }
                        fragment.findNavController().navigate(R.id.to_new_offer_fragment, bundle)
                    }
                }
                CtaType.SECURITY -> {
                    fragment.showLoading(true)
                    val bundle = Bundle().apply {
                        putSerializable("news", news)
                    }
                    fragment.findNavController().navigate(R.id.to_active_very_protetti, bundle)
                }
                CtaType.ADDON -> {
                    if (SubscriptionChecker.run { fragment.dashboardViewModel.lineStatus.isBundleExpired() }) {
                        fragment.findNavController().navigate(R.id.to_very_wrong_recharge_fragment)
                    } else if (news.ctaManualParam?.contains("PO_Very_AddOn_Digital_Security") == true) {
                        fragment.showLoading(true)
                        val bundle = Bundle().apply {
                            putSerializable("news", news)
                        }
                        fragment.findNavController().navigate(R.id.to_active_very_protetti, bundle)
                    } else {
                        val bundle = Bundle().apply {
                            putSerializable("news", news)
                            putString("offer_type", "ADDON")
                            putBoolean("from_carousel", true)
                        }
                        fragment.findNavController().navigate(R.id.to_detail_addon, bundle)
                    }
                }
                CtaType.MODIFYCONSENT -> {
                    fragment.findNavController().navigate(R.id.to_consentsFragment)
                }
                CtaType.LINK -> {
                    // A null ctaManualParam makes the tap do nothing and leaves the fragment open;
                    // with a value, the link is opened and then the fragment is closed.
                    val url = news.ctaManualParam
                    if (url != null) {
                        if (url.startsWith("http")) {
                            fragment.openLink(url)
                        } else {
                            fragment.openLink(url)
                        }
                        fragment.closeFragment()
                    }
                }
                CtaType.TOPUP -> {
                    val bundle = Bundle().apply {
                        putBoolean("from_carousel", true)
                    }
                    fragment.findNavController()
                        .navigate(R.id.to_top_up_nav_from_news_carousel, bundle)
                }
                CtaType.MGM -> {
                    val bundle = Bundle().apply {
                        putBoolean("from_carousel", true)
                    }
                    fragment.findNavController()
                        .navigate(R.id.to_mgm_fragment_from_news_carousel, bundle)
                }
                CtaType.MANAGEOFFER -> {
                    if (SubscriptionChecker.run { fragment.dashboardViewModel.lineStatus.isBundleExpired() }) {
                        fragment.findNavController().navigate(R.id.to_very_wrong_recharge_fragment)
                    } else {
                        fragment.showLoading(true)
                        // Offers are requested before observing. The observer stays until
                        // handleTalbeBexState gets its first non-null choice.
                        fragment.talbeBexViewModel
                            .observeAddOnStatus()
                        // Observing with viewLifecycleOwner ties the observer to the fragment's
                        // view, so it is dropped if the view is destroyed before a choice arrives.
                        fragment.talbeBexViewModel
                            .getOfferStatusLiveData()
                            .observe(fragment.viewLifecycleOwner) { offerChoice ->
                                handleTalbeBexState(fragment, offerChoice)
                            }
                    }
                }
                CtaType.TELLEVAN -> {
                    val bundle = Bundle().apply {
                        putBoolean("has_welcome", false)
                    }
                    fragment.findNavController().navigate(R.id.to_tellevan, bundle)
                }
                CtaType.CLOSE -> {
                    fragment.closeFragment()
                }
                else -> {
                    // NOP
                }
            }
        }
    }

    /**
     * Compares value to each CtaType's ctaType with exact, case-sensitive equality and returns the
     * first match in declaration order; a value that matches no entry yields CtaType.UNKNOWN.
     */
    fun findCtaAction(value: String): CtaType {
        val filteredCTaActions = CtaType
            .values()
            .filter { it.ctaType == value }
        return if (filteredCTaActions.isEmpty()) {
            CtaType.UNKNOWN
        } else {
            filteredCTaActions.first()
        }
    }

    companion object {

        /**
         * Null emissions are ignored, so the observer keeps waiting. The first non-null choice
         * removes every observer this view lifecycle has on the offer status LiveData, so a later
         * emission cannot navigate again. CHANGE_OFFER and NO_OFFER each open their screen with
         * from_carousel set; any other choice ends the wait without navigating.
         */
        private fun handleTalbeBexState(fragment: NewsCarouselFragment, offerChoice: OfferChoice?) {
            offerChoice ?: return
            fragment.talbeBexViewModel
                .getOfferStatusLiveData()
                .removeObservers(fragment.viewLifecycleOwner)
            when (offerChoice) {
                OfferChoice.CHANGE_OFFER -> {
                    val bundle = Bundle().apply {
                        putBoolean("from_carousel", true)
                    }
                    fragment.findNavController()
                        .navigate(
                            R.id.to_change_offer_fragment_from_news_carousel,
                            bundle
                        )
                }
                OfferChoice.NO_OFFER -> {
                    val bundle = Bundle().apply {
                        putBoolean("from_carousel", true)
                    }
                    fragment.findNavController()
                        .navigate(
                            R.id.to_change_offer_no_new_offer_fragment_from_news_carousel,
                            bundle
                        )
                }
                else -> {}
            }
        }
    }
}
