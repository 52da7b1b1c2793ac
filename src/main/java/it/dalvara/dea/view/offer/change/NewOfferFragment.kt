/*
 * Shows a new tariff offer screen, whose inputs arrive as fragment arguments read in onAttach.
 * createContentView then sets up navigation, inflates the layout bound to an activity-scoped view
 * model, copies allowances and prices from the dashboard view model and starts loading the offer.
 * The offer's change order comes from the selected news or from the banner's CTA value, and its
 * details fill the add-on catalog that the change button checks before opening the summary. Both
 * view models are activity-scoped, so values written here stay visible to other fragments of the
 * same activity.
 */
package it.dalvara.dea.view.offer.change

import app.addon.model.AddOnOfferOutOrder
import analytics.TrackingKeys
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.plan.usage.SubscriptionUsage
import app.detail.CoverageScope
import app.databinding.TalbeBexBindingBase
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import app.inject.Destination
import navigation.navigateTo
import news.NewsDialogManager
import app.dashboard2.OfferBuilder
import app.dashboard.NbaBanner
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.inject.BaseFragment
import app.talbebex.IncompatibleOffersDialog
import app.talbebex.RechargeCreditDialog

class NewOfferFragment : BaseFragment() {

    companion object

    /**
     * Stays UNKNOWN unless the "offer_type" argument is exactly "OFFER"; ADDON is never assigned
     * in this class.
     */
    var offerType = OfferType.UNKNOWN
    var newsList: LiveData<List<News>> = MutableLiveData()
    var selectedNews: News? = null
    var fromCarousel = false
    var banner: NbaBanner? = null
    var fromCma = false

    /**
     * Shared with the activity and its other fragments, so its fields outlive this fragment's
     * view.
     */
    val offerViewModel: TalbeBexViewModel by activityViewModels()
    val dashboardViewModel: DashboardViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before createContentView, which picks the back behaviour from offerType.
        arguments?.getString("offer_type", "")?.let { type ->
            type.takeIf {
                it == "OFFER"
            }?.let {
                offerType = OfferType.OFFER
            }
        }
        // The cast throws ClassCastException if the argument is some other Serializable.
        arguments?.getSerializable("news")?.let { news ->
            selectedNews = news as News
        }
        arguments?.getBoolean("from_carousel", false)?.let {
            fromCarousel = it
        }
        arguments?.getSerializable("banner")?.let {
            banner = it as NbaBanner
        }
        // Without a default, a missing key yields false; the let is skipped only when there are no
        // arguments.
        arguments?.getBoolean("from_cma")?.let {
            fromCma = it
        }
    }

    fun goToTalbeBexSummary() {
        var args: Bundle? = null
        banner?.let {
            args = Bundle().apply { putSerializable("banner", it) }
        }
        // When both banner and news are set, this replaces the banner bundle, so only the news is
        // passed on; with neither, args stays null.
        selectedNews?.let {
            args = Bundle().apply { putSerializable("news", it) }
        }
        findNavController().navigate(R.id.from_new_to_change_offer_summary, args)
    }

    fun updatePrices() {
        try {
            // Slot 0 holds the contract total and slot 1 the tariff total; a list shorter than two
            // throws here, before any view-model field is written.
            val contractId: Long? = dashboardViewModel.offerSlots.value?.get(0)?.total
            val tariffId: Long? = dashboardViewModel.offerSlots.value?.get(1)?.total


            val mainOffer = dashboardViewModel.offers.value?.let { OfferBuilder.findMainPlan(it) }
            // Nominal of the main plan's national data bundle, converted to Long; null when there
            // is no main plan, option or bundle.
            val contractActive: Long? = mainOffer?.option
                ?.let { SubscriptionUsage.run { it.findDataBundle(CoverageScope.NATIONAL) } }?.nominal?.toLong()
            val tariffActive: Long? = mainOffer?.option
                ?.let { SubscriptionUsage.run { it.findDataBundle(CoverageScope.ROAMING) } }?.nominal?.toLong()
            offerViewModel.contractId.value = contractActive
            offerViewModel.tariffId.value = tariffActive?.toLong()
            offerViewModel.loading.value = dashboardViewModel.contractActive.value

            // Fall back to the slot value when the main plan reports zero
            if (contractId != 0L && contractActive == 0L) {
                offerViewModel.contractId.value = contractId
            }

            // The fallback applies only to an exact zero: with tariffActive 0 and slot total 500,
            // tariffId becomes 500, while a null tariffActive keeps null.
            if (tariffId != 0L && tariffActive == 0L) {
                offerViewModel.tariffId.value = tariffId
            }

            if (dashboardViewModel.price.value != null) {
                // A price whose string is 9.99 is shown as 9,99€.
                offerViewModel.searchText.value =
                    (dashboardViewModel.price.value.toString()).replace(".", ",") + "€"
                // With a discount, the full price goes to errorMessage and the discounted one to searchText
                if ((dashboardViewModel.discount.value ?: 0.0) > 0.0) {
                    offerViewModel.errorMessage.value =
                        dashboardViewModel.price.value.toString().replace(".", ",") + "€"
                    offerViewModel.searchText.value =
                        dashboardViewModel.discountedPrice().replace(".", ",") + "€"
                } else {
                    // Without a discount, the full price appears only in searchText.
                    offerViewModel.errorMessage.value = null
                }
            } else {
                offerViewModel.searchText.value = null
                offerViewModel.errorMessage.value = null
            }
        } catch (ex: Exception) {
        }
    }

    fun loadOfferDetails(offerCode: String?, campaignCode: String) {
        // The observer removes itself after the first non-null result, so each call applies the
        // details at most once; null results keep it waiting.
        val data = offerViewModel.observeOffer(offerCode, campaignCode)
        data.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Resets the selected code once a result arrives, whatever its outcome.
            offerViewModel.setSelectedCode("")
            if (result.isResponseService()) {
                val response = result.data
                offerViewModel.lineId.value = response?.code
                response?.outOrders?.let { list ->
                    offerViewModel.addOnCatalog.clear()
                    for (item in list) {
                        // The catalog is cleared first, so a repeat call does not add the same
                        // items again.
                        offerViewModel.addOnCatalog.add(
                            AddOnOfferOutOrder(po = item.code, name = item.name)
                        )
                    }
                }
            } else if (result.isErrorResponse()) {
                // Both branches, and any other result state, fall through to removing the
                // observer.
                navigateTo(R.id.very_wrong_fragment)
            }
            data.removeObservers(viewLifecycleOwner)
        }
    }

    fun loadOffer() {
        // When both news and banner are set, the news branch is taken because it is checked first.
        when {
            offerType == OfferType.OFFER && selectedNews != null -> {
                offerViewModel.observeOfferByNews("TARIFF_PLANS", selectedNews!!)
                    .observe(viewLifecycleOwner) { result ->
                        result ?: return@observe
                        result.onSuccess { changeOrder ->
                            offerViewModel.selectedOffer.value = TalbeBexViewModel.SelectedOption(
                                selectedNews,
                                changeOrder
                            )
                            val campaignCode = selectedNews?.campaignCode ?: ""
                            offerViewModel.setSelectedCode(campaignCode)
                            // The loading indicator is hidden only on success; a failure leaves it
                            // shown and navigates to the error screen.
                            setLoadingVisible(false)
                            loadOfferDetails(changeOrder.code, campaignCode)
                        }
                        result.onFailure {
                            navigateTo(R.id.very_wrong_fragment)
                        }
                    }
            }

            offerType == OfferType.OFFER && banner != null -> {
                offerViewModel.observeOfferByCode("TARIFF_PLANS", banner!!.ctaValue)
                    .observe(viewLifecycleOwner) { result ->
                        result ?: return@observe
                        result.onSuccess { changeOrder ->
                            NewsDialogManager.getOffers(dashboardViewModel.lineAlias.value as String)
                                .observe(viewLifecycleOwner) { news ->
                                    val matchingNews = news.firstOrNull {
                                        it.ctaManualParam == banner?.ctaValue
                                    }
                                    offerViewModel.selectedOffer.value = TalbeBexViewModel.SelectedOption(
                                        matchingNews,
                                        changeOrder
                                    )
                                    val campaignCode = matchingNews?.campaignCode ?: ""
                                    offerViewModel.setSelectedCode(campaignCode)
                                    setLoadingVisible(false)
                                    loadOfferDetails(changeOrder.code, campaignCode)
                                }
                        }
                        result.onFailure {
                            navigateTo(R.id.very_wrong_fragment)
                        }
                    }
            }
            else -> setLoadingVisible(false)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setLoadingVisible(true)
        // UNKNOWN keeps the default back action and hides the banner; otherwise a custom back
        // handler goes to the dashboard when opened from the carousel or CMA and pops the back
        // stack to the notification fragment in all other cases.
        if (offerType == OfferType.UNKNOWN) {
            setNavAction(Destination.BACK)
            hideBanner()
        } else {
            setNavAction(Destination.NONE)
            setupBackButton {
                if (fromCarousel || fromCma) {
                    navigateTo(R.id.go_to_dashboard)
                } else {
                    popBackStackTo(R.id.notificationFragment, false)
                }
            }
        }
        setTitle(getString(R.string.nuova_offerta))
        setLoadingVisible(true)
        val binding: TalbeBexBindingBase = DataBindingUtil.inflate(
            inflater,
            R.layout.new_offer_fragment, parent, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(offerViewModel)
        binding.ibControlla.text = getString(R.string.very_bello)
        with(binding) {
            binding.btCambia.setOnClickListener {
                // Collects the catalog items whose po differs from the option code of the last
                // offer's plan, or from an empty string when that code is absent. Example: a
                // catalog of A and B with last option code A yields B, so the dialog is shown.
                val incompatibleOffers = mutableListOf<AddOnOfferOutOrder>()
                offerViewModel.addOnCatalog.forEach {
                    if (it.po != (dashboardViewModel.getLastOffer()?.asPlan()?.option?.code ?: "")) {
                        incompatibleOffers.add(it)
                    }
                }
                if (incompatibleOffers.isNotEmpty()) {
                    // Confirming the dialog runs goToTalbeBexSummary, the same step taken directly
                    // when no item differs.
                    IncompatibleOffersDialog.newInstance(
                        ArrayList(incompatibleOffers),
                    ) {
                        goToTalbeBexSummary()
                    }.show(childFragmentManager, "activationAddOnDialog")
                    // Sends the names of the differing add-ons to tracking.
                    trackOptionList(incompatibleOffers.map { it.name }, false)
                } else {
                    goToTalbeBexSummary()
                }
            }
            binding.btRicarica.setOnClickListener {
                // Records the top-up screen view before opening the recharge dialog.
                trackScreenView(TrackingKeys.talbeBexTopUp)
                val dialog = RechargeCreditDialog.newInstance()
                dialog.show(childFragmentManager, "rechargeDialog")
            }
        }
        // updatePrices reads the dashboard values current at this moment and is not rerun when
        // they change; loadOffer then registers the asynchronous observers.
        updatePrices()
        loadOffer()
        return binding.root
    }

    override val screenName: String get() = "cambiaofferta_visualizza"

    /**
     * Only UNKNOWN and OFFER are set in this class; ADDON is never assigned here.
     */
    enum class OfferType {
        UNKNOWN, ADDON, OFFER;
    }
}
