/*
 * Shows a screen for changing a line's plan, with offers in a sliding pager and add-ons in a
 * vertical list. createView reads the arguments, sets up back navigation and binds both
 * activity-scoped view models to the layout. If the bundle has expired it goes to the recharge
 * screen instead, and no prices or adapters are set up. Picking an offer or add-on clears the
 * catalogs and starts a check request through TalbeBexViewModel, then observes one result. On
 * success it fills a catalog from outOrders and navigates on; on error it shows a dialog.
 */
package it.dalvara.dea.view.offer.change

import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.addon.model.AddOnOfferOutOrder
import app.talbebex.AddOnChangeAdapter
import talbebex.BaseFragment
import app.changeorder.ChangeOrderCheckResponse
import app.changeorder.OrderType
import app.dashboard.NbaBanner
import app.databinding.DashboardBinding
import app.detail.CoverageScope
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.logDebug
import app.helpers.showDialogRes
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import app.inject.Destination
import navigation.navigateTo
import app.ui.offer.OfferAdapter
import app.dashboard2.OfferBuilder
import app.error2.ResponseResult
import app.subscription.SubscriptionChecker
import app.plan.usage.SubscriptionUsage

class TalbeBexFragment : BaseFragment() {

    /**
     * Both view models are scoped to the activity, so values written here stay after navigating to
     * another fragment of the same activity.
     */
    val offerViewModel: TalbeBexViewModel by activityViewModels()
    val dashboardViewModel: DashboardViewModel by activityViewModels()
    /**
     * These flags and the banner are filled by readArguments before the view is built; only
     * fromNews and fromCarousel are read again, in setupBackNavigation.
     */
    private var fromCarousel: Boolean = false
    private var fromNews: Boolean = false
    private var banner: NbaBanner? = null
    private var fromCma: Boolean = false
    /**
     * Kept as a field so the observer lambda in onOfferSelected can remove itself once a result
     * arrives.
     */
    private lateinit var offerCheckResponse: LiveData<ResponseResult<ChangeOrderCheckResponse>>
    /**
     * Both adapters are assigned only in setupCarousel, which runs only when checkRechargeRedirect
     * returns true.
     */
    private lateinit var offerAdapter: OfferAdapter
    private lateinit var addOnAdapter: AddOnChangeAdapter

    companion object

    /**
     * Callback handed to AddOnChangeAdapter. offerId is null when the dashboard offers are not
     * loaded yet. The campaign code is stored while the request runs and reset to "" on the first
     * non-null result.
     */
    fun addOnSelected(selectedOption: TalbeBexViewModel.SelectedOption) {
        setLoadingVisible(true)
        offerViewModel.offerCatalog.clear()
        val offerId = dashboardViewModel.offers.value?.let { OfferBuilder.findMainPlanId(it) }
        val campaignCode = offerViewModel.getCampaignCode(selectedOption.item)
        offerViewModel.setSelectedCode(campaignCode)
        val data = offerViewModel.observeAddOn(selectedOption.item.code, offerId, campaignCode)
        // The owner is the fragment, not its view lifecycle. Null emissions are ignored, and the
        // first non-null one is handled once.
        data.observe(this) { r ->
            r?.let {
                setLoadingVisible(false)
                offerViewModel.setSelectedCode("")
                if (it.isResponseService()) {
                    val response = it.data
                    offerViewModel.lineId.value = response?.code
                    offerViewModel.selectedAddOn.value = selectedOption
                    // Each out order becomes an AddOnOfferOutOrder with its code as po. A null
                    // response or null outOrders leaves the catalog empty, but navigation still
                    // happens.
                    response?.outOrders?.forEach { outOrder ->
                        offerViewModel.offerCatalog.add(
                            AddOnOfferOutOrder(
                                po = outOrder.code,
                                name = outOrder.name,
                            )
                        )
                    }
                    navigateTo(R.id.to_detail_addon)
                } else if (it.isErrorResponse()) showDialogRes(
                    activity,
                    childFragmentManager,
                    R.string.recovery_password_failed
                )

                // Observers are removed for success, for error and for results that are neither,
                // so a later emission cannot navigate or show a dialog again.
                data.removeObservers(this)
            }
        }
    }

    /**
     * Returns false after navigating to the recharge screen with fromDetails set when the bundle
     * has expired. createView then skips updatePrices and setupCarousel.
     */
    fun checkRechargeRedirect(): Boolean {
        return if (SubscriptionChecker.run { dashboardViewModel.lineStatus.isBundleExpired() }) {
            val bundle = Bundle().apply {
                putBoolean("fromDetails", true)
            }
            navigate(R.id.to_very_wrong_recharge_fragment, bundle)
            false
        } else true
    }

    /**
     * Any exception ends the method without notice, and values written before it stay. For
     * example, get(1) on a one-element slot list throws, so the plan amounts and prices are not
     * written.
     */
    fun updatePrices() = try {
        // Slot 0 is read as the national total and slot 1 as the abroad total; both are null if
        // the slot list is null.
        val dataNational = dashboardViewModel.offerSlots.value?.get(0)?.total
        val dataAbroad = dashboardViewModel.offerSlots.value?.get(1)?.total

        val plan = dashboardViewModel.offers.value?.let { OfferBuilder.findMainPlan(it) }
        // The nominal size of the main plan's national and roaming data bundles, as Long, or null
        // when there is no plan, option or bundle.
        val nationalBonus =
            plan?.option?.let { SubscriptionUsage.run { it.findDataBundle(CoverageScope.NATIONAL) }?.nominal?.toLong() }
        val abroadAmount = plan?.option?.let { SubscriptionUsage.run { it.findDataBundle(CoverageScope.ROAMING) }?.nominal?.toLong() }

        offerViewModel.contractId.value = nationalBonus
        offerViewModel.tariffId.value = abroadAmount
        offerViewModel.loading.value = dashboardViewModel.contractActive.value

        // When the plan reports a zero bundle, fall back to the slot total
        if (dataNational != 0L && (nationalBonus != null && nationalBonus == 0L)) offerViewModel.contractId.value =
            dataNational
        // Same fallback for roaming. With abroadAmount 0 and dataAbroad 5, tariffId becomes 5.
        // With dataAbroad null, null != 0L holds, so tariffId becomes null.
        if (dataAbroad != 0L && (abroadAmount != null && abroadAmount == 0L))
            offerViewModel.tariffId.value = dataAbroad

        if (dashboardViewModel.price.value != null) {
            // The price's string form gets a comma in place of the dot and a euro sign appended,
            // for example 9.99 gives "9,99€".
            offerViewModel.searchText.value = "${dashboardViewModel.price.value}".replace(".", ",") + "€"

            // With a positive discount, errorMessage receives the full price and searchText the
            // result of discountedPrice(), formatted the same way. A null discount counts as 0.0.
            if ((dashboardViewModel.discount.value ?: 0.0) > 0.0) {
                offerViewModel.errorMessage.value = "${dashboardViewModel.price.value}".replace(".", ",") + "€"

                offerViewModel.searchText.value =
                    dashboardViewModel.discountedPrice().replace(".", ",") + "€"
            } else {
                offerViewModel.errorMessage.value = null
            }
        } else {
            offerViewModel.searchText.value = null
            offerViewModel.errorMessage.value = null
        }
    } catch (e: Exception) {
    }

    /**
     * Returns null and leaves the defaults when there are no arguments. A banner that is not an
     * NbaBanner makes the cast throw.
     */
    fun readArguments() = arguments?.let {
        fromCarousel = it.getBoolean("from_carousel", false)
        fromNews = it.getBoolean("from_news", false)
        it.getSerializable("banner")?.let { serializable -> banner = serializable as NbaBanner }
        fromCma = it.getBoolean("from_cma")
    }

    fun setupCarousel(binding: DashboardBinding) {
        offerViewModel.observeNbaBanners(dashboardViewModel.banners?.value ?: emptyList())
        offerAdapter = OfferAdapter(activity, listOf(), analyticsManager) { onOfferSelected(it) }
        binding.sliderPager.setSmallScaleFactor(0.9f)
        binding.sliderPager.setSmallAlphaFactor(0.5f)
        binding.sliderPager.setAutoSlideTime(-1)
        binding.sliderPager.adapter = offerAdapter
        addOnAdapter = AddOnChangeAdapter(activity, listOf(), analyticsManager, ::addOnSelected)
        binding.offersList.layoutManager = LinearLayoutManager(activity)
        binding.offersList.adapter = addOnAdapter
        // Observed on the view lifecycle. Each emission replaces both adapters' contents, drops
        // add-ons of type SECURITY, and resets the indicator count only when it differs. It also
        // hides the loader that createView showed.
        offerViewModel.filteredItems.observe(viewLifecycleOwner) {
            offerAdapter.updateOffers(it.offers)
            addOnAdapter.updateAddons(it.addOns.filter { addon -> addon.item.addOnType != OrderType.SECURITY })
            val indicatorCount = binding.sliderPager.adapter?.itemCount
            indicatorCount?.let { count ->
                if (binding.sliderIndicator.indicatorsToShow != indicatorCount) binding.sliderIndicator.setIndicatorsToShow(count)
            }
            setLoadingVisible(false)
        }
    }

    /**
     * Callback for the offer pager. Unlike addOnSelected it clears both catalogs, fills
     * addOnCatalog rather than offerCatalog from outOrders, and navigates to the new offer screen.
     */
    fun onOfferSelected(selectedOption: TalbeBexViewModel.SelectedOption) {
        setLoadingVisible(true)
        // The catalogs are emptied before the request, so entries from an earlier selection are
        // not mixed with this response.
        offerViewModel.offerCatalog.clear()
        offerViewModel.addOnCatalog.clear()
        val campaignCode = offerViewModel.getCampaignCode(selectedOption.item)
        offerViewModel.setSelectedCode(campaignCode)
        offerCheckResponse = offerViewModel.observeOffer(selectedOption.item.code, campaignCode)
        offerCheckResponse.observe(this) { r ->
            r?.let {
                setLoadingVisible(false)
                offerViewModel.setSelectedCode("")
                if (it.isResponseService()) {
                    val response = it.data
                    offerViewModel.lineId.value = response?.code
                    offerViewModel.selectedOffer.value = selectedOption
                    response?.outOrders?.forEach { outOrder ->
                        offerViewModel.addOnCatalog.add(
                            AddOnOfferOutOrder(
                                po = outOrder.code,
                                name = outOrder.name,
                            )
                        )
                    }
                    navigateTo(R.id.to_new_offer_fragment)
                } else if (it.isErrorResponse()) {
                    offerViewModel.setSelectedCode("")
                    showDialogRes(activity, childFragmentManager, R.string.recovery_password_failed)
                }
                offerCheckResponse.removeObservers(this)
            }
        }
    }

    /**
     * From the news or carousel entry, the custom back button returns to the dashboard (carousel)
     * or pops to the notification screen (news). Otherwise default back handling is used.
     */
    fun setupBackNavigation() = if (fromNews || fromCarousel) {
        setNavAction(Destination.NONE)
        setupBackButton {
            if (fromCarousel) navigateToDashboard()
            else popBackStackTo(R.id.notificationFragment, false)
        }
    } else {
        setNavAction(Destination.BACK)
        setupDefaultBackButton()
    }

    /**
     * readArguments must run before setupBackNavigation, because the flags it sets decide the back
     * behaviour. The loader shown here is hidden only by the first filteredItems emission, so it
     * is not hidden here when the recharge redirect is taken.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        readArguments()

        setBottomBarVisible(true)
        setupBackNavigation()
        setTitle(getString(R.string.change_offer_section_title))
        setLoadingVisible(true)
        // addOnSelectable copies mgmEnabled and offerSelectable copies bonusEligible, as their
        // values are at this moment.
        offerViewModel.addOnSelectable.value = dashboardViewModel.mgmEnabled.value
        offerViewModel.offerSelectable.value = dashboardViewModel.bonusEligible.value
        if (dashboardViewModel.mgmEnabled.value == true) {
            logDebug("Test OK")
        } else {
            logDebug("Test KO")
        }

        val binding = DataBindingUtil.inflate<DashboardBinding>(
            inflater,
            R.layout.change_offer_fragment,
            container,
            false
        )
        binding.setTalbeBexViewModel(offerViewModel)
        binding.dashboardViewModel = dashboardViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Price and list setup happen only when the bundle has not expired.
        if (checkRechargeRedirect()) {
            updatePrices()
            setupCarousel(binding)
        }
        return binding.root
    }

    /**
     * The screen name comes from TrackingKeys.talbeBex.
     */
    override val screenName
        get() = TrackingKeys.talbeBex
}
