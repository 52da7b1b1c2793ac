/*
 * Handles a tap on a news item's call to action in the news detail screen. It logs a
 * select_content event tagged "tap_notification", resolves the ctaAction text to a CtaType with
 * findCtaAction, and then navigates, opens a browser, shows a dialog or closes the fragment. Every
 * action runs against the NewsDetailsFragment passed in, using its analytics, dashboard and offer
 * view models and its nav controller. Offer, add-on and manage-offer actions first check whether
 * the line's bundle has expired and redirect to recharge. The manage-offer path waits on an offer
 * status LiveData, and handleTalbeBexState navigates and stops observing once a non-null choice is
 * emitted.
 */
package it.dalvara.dea.view.newsdetails

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.findNavController
import app.dashboard.CtaType
import app.dashboard2.OfferBuilder
import app.delegate.GraphService
import app.mgm.ui.NotAvailableDialog
import app.subscription.SubscriptionChecker
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R

class NewsDetailsViewModel(
    application: Application,
    val deaManager: GraphService
)
    : AndroidViewModel(application) {

    /**
     * Nothing happens, not even analytics, when contractId is null. Nullable fields go into the
     * event as empty strings, content_id goes in as is, and cta_param is added only when present.
     */
    fun handleNewsAction(news: News, contractId: String?, fragment: NewsDetailsFragment) {
        contractId?.let {
            val newsBundle = Bundle().apply {
                putString("item_id", "tap_notification")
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
            // Logging happens before the ctaAction null check, so a news without one is still
            // recorded with an empty cta_action and no action follows.
            fragment.analytics.trackEvent("select_content", newsBundle)
            news.ctaAction ?: return
            // An unmatched ctaAction becomes CtaType.UNKNOWN and reaches the empty else branch.
            when (findCtaAction(news.ctaAction)) {
                CtaType.MNP -> fragment.loadRecoveryStatus()
                CtaType.OFFER -> {
                    // An expired bundle sends the user to recharge instead of the new offer
                    // screen.
                    if (SubscriptionChecker.run { fragment.dashboardViewModel.lineStatus.isBundleExpired() }) {
                        fragment.findNavController().navigate(R.id.to_very_wrong_recharge_fragment)
                    } else {
                        val bundle = Bundle().apply {
                            putSerializable("news", news)
                            putSerializable("offer_type", "OFFER")
                        }
                        fragment.findNavController().navigate(R.id.to_new_offer_fragment, bundle)
                    }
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
                            putSerializable("offer_type", "ADDON")
                        }
                        fragment.findNavController().navigate(R.id.to_detail_addon, bundle)
                    }
                }
                CtaType.MODIFYCONSENT -> {
                    fragment.findNavController().navigate(R.id.to_consentsFragment)
                }
                // Opens ctaManualParam in an external viewer through ACTION_VIEW; a null param
                // does nothing and keeps the fragment open.
                CtaType.LINK -> {
                    val url = news.ctaManualParam
                    val intent = Intent(Intent.ACTION_VIEW)
                    if (url != null) {
                        intent.data = if (url.startsWith("http")) {
                            Uri.parse(url)
                        } else {
                            Uri.parse("http://$url")
                        }
                        fragment.startActivity(intent)
                        fragment.closeFragment()
                    }
                }
                CtaType.TOPUP -> {
                    val bundle = Bundle().apply {
                        // Top-up and MGM navigations from this screen set from_news to true.
                        putBoolean("from_news", true)
                    }
                    fragment.findNavController()
                        .navigate(R.id.to_top_up_nav_from_news_carousel, bundle)
                }
                CtaType.MGM -> {
                    // MGM opens only when mgmEnabled holds true. A false or not yet set value
                    // shows NotAvailableDialog, whose callback closes this fragment.
                    if (fragment.dashboardViewModel.mgmEnabled.value == true) {
                        val bundle = Bundle().apply {
                            putBoolean("from_news", true)
                        }
                        fragment.findNavController()
                            .navigate(R.id.to_mgm_fragment_from_news_carousel, bundle)
                    } else {
                        NotAvailableDialog
                            .create {
                                fragment.closeFragment()
                            }.show(fragment.childFragmentManager, "mgmnotavailabledialog")
                    }
                }
                CtaType.MANAGEOFFER -> {
                    if (SubscriptionChecker.run { fragment.dashboardViewModel.lineStatus.isBundleExpired() }) {
                        fragment.findNavController().navigate(R.id.to_very_wrong_recharge_fragment)
                    } else {
                        fragment.showLoading(true)
                        // Status observation is started before subscribing to the LiveData. The
                        // observer is tied to the view lifecycle and is removed in
                        // handleTalbeBexState once a non-null choice arrives.
                        fragment.talbeBexViewModel
                            .observeAddOnStatus()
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
                CtaType.SECURITY -> {
                    fragment.showLoading(true)
                    val bundle = Bundle().apply {
                        putSerializable("news", news)
                    }
                    fragment.findNavController().navigate(R.id.to_active_very_protetti, bundle)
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
     * Matches value exactly and case-sensitively against each CtaType's ctaType; the first match
     * in declaration order wins, and no match returns CtaType.UNKNOWN.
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
         * A null choice is skipped and the observer remains. Any non-null choice first removes all
         * observers of the offer status LiveData for this view lifecycle, so a later emission
         * cannot navigate twice. CHANGE_OFFER and NO_OFFER open their screens with from_news set;
         * other choices just end the wait.
         */
        private fun handleTalbeBexState(fragment: NewsDetailsFragment, offerChoice: OfferBuilder.OfferChoice?) {
            offerChoice ?: return
            fragment.talbeBexViewModel
                .getOfferStatusLiveData()
                .removeObservers(fragment.viewLifecycleOwner)
            when (offerChoice) {
                OfferBuilder.OfferChoice.CHANGE_OFFER -> {
                    val bundle = Bundle().apply {
                        putBoolean("from_news", true)
                    }
                    fragment.findNavController()
                        .navigate(
                            R.id.to_change_offer_fragment_from_news_carousel,
                            bundle
                        )
                }
                OfferBuilder.OfferChoice.NO_OFFER -> {
                    val bundle = Bundle().apply {
                        putBoolean("from_news", true)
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
