/*
 * Shows the detail of one add-on offer and lets the user activate it. createView reads the
 * arguments, sets up back navigation and binds the views, then loadOffer resolves the offer from a
 * news item or a banner code. The resolved offer goes into the activity-scoped TalbeBexViewModel
 * as selectedAddOn, and loadAddOn then fills offerCatalog and lineId from the order check. On the
 * activation button, catalog options whose po differs from the current plan option bring up a
 * confirmation dialog before activationClicked runs. activationClicked checks the line credit and
 * requests activation of the selected add-on.
 */
package it.dalvara.dea.view.addon

import app.addon.model.AddOnOfferOutOrder
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.talbebex.TalbeBexNoCreditDialog
import app.changeorder.ChangeOrderOutOrder
import app.changeorder.OrderType
import addon.AnalyticsTracker
import addon.BaseDetailFragment
import addon.IncompatibleAddOnDialog
import app.dashboard.NbaBanner
import app.dashboard.TrackingEvent
import app.databinding.TalbeBexCardBinding
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.openLink
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.offer.change.TalbeBexViewModel
import it.dalvara.dea.view.offer.change.NewOfferFragment
import app.inject.Destination
import navigation.navigateTo
import news.NewsDialogManager
import app.dashboard2.OfferBuilder
import app.util.TextFormatter

class DetailAddOnFragment : BaseDetailFragment() {

    companion object

    private lateinit var textHeader: AppCompatTextView
    private lateinit var addOnDescription: AppCompatTextView
    private lateinit var buttonActivation: Button

    /**
     * Set only from the "news" and "banner" arguments; if both are present, loadOffer uses the
     * news item.
     */
    private var newsItem: News? = null
    private var bannerItem: NbaBanner? = null
    /**
     * Both flags default to false when their argument is missing, and together they pick the
     * back-button destination in createView.
     */
    private var fromCarousel = false
    private var fromCma = false

    /**
     * Scoped to the activity, so the selection, offerCatalog and lineId are shared with other
     * fragments hosted by the same activity.
     */
    private val talbeBexViewModel: TalbeBexViewModel by activityViewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    /**
     * Stays UNKNOWN unless the "offer_type" argument is exactly "ADDON". With UNKNOWN, loadOffer
     * only hides the loader.
     */
    var offerType: NewOfferFragment.OfferType = NewOfferFragment.OfferType.UNKNOWN

    /**
     * Refuses activation when the credit is short, otherwise requests the add-on details and
     * routes to the info screen on success or the error screen on failure.
     */
    private fun activationClicked() {
        val selected = talbeBexViewModel.selectedAddOn.value
        // A line that is not loaded counts as zero credit, so any positive net cost then opens the
        // no-credit dialog.
        val credit = dashboardViewModel.selectedLine.value?.credit ?: 0.0

        // Example: amount 5.0 plus activation 2.0 gives a cost of 7.0. With discounts of 1.0
        // one-time and 0.5 monthly, the required credit is 5.5, so a credit of 5.0 shows the
        // dialog and returns.
        val cost = (selected?.item?.amount ?: 0.0) + (selected?.item?.activationCost ?: 0.0)
        val discountOneTime = selected?.item?.discountOneTime?.monetaryAmount ?: 0.0
        val discountMonthly = selected?.item?.discountRecurring?.monetaryAmount ?: 0.0

        // Credit must cover the add-on cost net of its discounts
        if (credit < cost - discountOneTime - discountMonthly) {
            TalbeBexNoCreditDialog
                .newInstance(true)
                .show(childFragmentManager, "change_addon_no_credit")
            return
        }

        setLoadingVisible(true)
        talbeBexViewModel
            .getSelectedAddOnDetails()
            .observe(this) {
                if (it != null) {
                    talbeBexViewModel.lineId.value = null

                    setLoadingVisible(false)
                    if (it.isResponseService()) {
                        val contractId = dashboardViewModel.selectedLine.value?.contractId
                        val news = selected?.news
                        // The news is activated for the contract only when both the selected news
                        // and the line's contract id exist.
                        if (news != null && contractId != null) {
                            talbeBexViewModel.activateNewsForContract(contractId, news)
                        }

                        // Banner acceptance and news click reporting happen only on success and
                        // before navigating away.
                        bannerItem?.let { banner ->
                            dashboardViewModel.sendBannerAction(
                                TrackingEvent.Accept,
                                banner
                            )
                        }

                        newsItem?.let { newsItem ->
                            NewsDialogManager.reportClicked(
                                dashboardViewModel.selectedLine.value?.contractId ?: "",
                                newsItem
                            )
                        }
                        navigateTo(R.id.action_detailAddOnFragment_to_enablingAddOnInfoFragment)
                    } else if (it.isErrorResponse()) {
                        navigateTo(R.id.very_wrong_fragment)
                    }
                }
            }
    }

    /**
     * Sends the add-on code, main tariff plan id and campaign code to the order check. A success
     * appends every returned out-order to offerCatalog and stores the response code in lineId.
     */
    private fun loadAddOn(
        addOnCode: String?,
        tariffPlanUuid: String?,
        campaignCode: String?
    ) {
        val addOnData =
            talbeBexViewModel.observeAddOn(
                addOnCode,
                tariffPlanUuid,
                campaignCode
            )
        addOnData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Clears the selected code once the check has answered; the caller already read it
                // to build the request.
                talbeBexViewModel.setSelectedCode("")
                if (it.isResponseService()) {
                    val checkResponse = it.data

                    checkResponse
                        ?.outOrders
                        ?.forEach { outOrder: ChangeOrderOutOrder ->
                            talbeBexViewModel
                                .offerCatalog
                                .add(AddOnOfferOutOrder(outOrder.code,outOrder.name))
                        }
                    talbeBexViewModel.lineId.value = checkResponse?.code

                } else if (it.isErrorResponse()) {
                    navigateTo(R.id.very_wrong_fragment)
                }
                // Removing the observer after the first non-null value means later emissions of
                // the same data are not processed again.
                addOnData.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * getBoolean returns false for an absent key, and the serializable extras are cast directly to
     * News and NbaBanner.
     */
    private fun readArguments() {
        arguments?.let {
            when (it.getString("offer_type")) {
                "ADDON" -> offerType = NewOfferFragment.OfferType.ADDON
            }
        }

        arguments?.getSerializable("news")?.let { newsItem = it as News }
        arguments?.let { fromCarousel = it.getBoolean("from_carousel") }
        arguments?.getSerializable("banner")?.let { bannerItem = it as NbaBanner }
        arguments?.let { fromCma = it.getBoolean("from_cma") }
    }

    private fun loadOffer() {
        // Local copies of the properties let the null checks below smart-cast them inside the
        // lambdas.
        val offerType = offerType
        val news = newsItem
        val bannerItem = bannerItem

        if (offerType == NewOfferFragment.OfferType.ADDON && news != null) {
            // Emptied first so that loadAddOn appends only the out-orders of this offer.
            talbeBexViewModel.offerCatalog.clear()
            talbeBexViewModel
                .observeOfferByNews("ADD_ON", news)
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        // On success the offer is stored together with the news, and its campaign
                        // code is saved before loadAddOn reads it back through
                        // getSelectedCodeValue.
                        it.getOrNull()?.let { offer ->
                            setLoadingVisible(false)
                            talbeBexViewModel.selectedAddOn.value =
                                TalbeBexViewModel.SelectedOption(newsItem, offer)

                            updateDescription()
                            talbeBexViewModel.setSelectedCode(newsItem?.campaignCode ?: "")

                            // The tariff plan id is null when the dashboard offers have not been
                            // loaded yet.
                            val tariffPlanId =
                                dashboardViewModel.offers.value?.let { offers ->
                                    OfferBuilder.findMainPlanId(offers)
                                }
                            loadAddOn(
                                talbeBexViewModel.selectedAddOn.value?.item?.code,
                                tariffPlanId,
                                talbeBexViewModel.getSelectedCodeValue()
                            )
                        }
                        // A failed result goes to the error screen; a success with a null value
                        // does neither branch.
                        if (it.isFailure) {
                            navigateTo(R.id.very_wrong_fragment)
                        }
                    }
                }
        } else if (offerType == NewOfferFragment.OfferType.ADDON && bannerItem != null) {
            talbeBexViewModel.offerCatalog.clear()
            talbeBexViewModel
                .observeOfferByCode("ADD_ON", bannerItem.ctaValue)
                .observe(viewLifecycleOwner) { result ->
                    if (result != null) {
                        // For a banner, the matching news is the first one whose ctaManualParam
                        // equals the banner's ctaValue. With no match, selectedNews is null and
                        // the campaign code becomes an empty string.
                        result.getOrNull()?.let { offer ->
                            NewsDialogManager
                                .getOffers(dashboardViewModel.lineAlias.value as String)
                                .observe(viewLifecycleOwner) { offerNews ->
                                    val selectedNews =
                                        offerNews
                                            .firstOrNull { it.ctaManualParam == bannerItem.ctaValue }
                                    talbeBexViewModel.selectedAddOn.value =
                                        TalbeBexViewModel.SelectedOption(selectedNews, offer)

                                    updateDescription()
                                    setLoadingVisible(false)
                                    talbeBexViewModel.setSelectedCode(
                                        selectedNews?.campaignCode ?: ""
                                    )

                                    val tariffPlanId =
                                        dashboardViewModel.offers.value?.let { offers ->
                                            OfferBuilder.findMainPlanId(offers)
                                        }

                                    loadAddOn(
                                        talbeBexViewModel.selectedAddOn.value?.item?.code,
                                        tariffPlanId,
                                        talbeBexViewModel.getSelectedCodeValue()
                                    )
                                }
                        }
                        if (result.isFailure) {
                            navigateTo(R.id.very_wrong_fragment)
                        }
                    }
                }
        } else {
            setLoadingVisible(false)
        }
    }

    /**
     * Binds the header to the line id formatted into the add-on string resource. It wires the
     * activation button through a compatibility check on offerCatalog.
     */
    private fun bindViews(binding: TalbeBexCardBinding) {
        textHeader = binding.titleText
        addOnDescription = binding.messageText
        buttonActivation = binding.confirmButton

        textHeader.text =
            TextFormatter.instance
                .toSpanned(
                    String.format(
                        resources.getString(R.string.aggiungi_addon),
                        TextFormatter.instance.formatLineId((dashboardViewModel.lineAlias.value as String))
                    )
                )

        updateDescription()

        buttonActivation.setOnClickListener {
            val catalog = talbeBexViewModel.offerCatalog

            // Options whose purchase order differs from the current plan option
            val incompatibleOptions = catalog.filter { option ->
                val offer = dashboardViewModel.getLastOffer()
                val currentOption = offer?.asPlan()?.option?.code ?: ""
                option?.po != currentOption
            }
            if (incompatibleOptions.isNotEmpty()) {
                // The dialog gets activationClicked as its confirm callback, and the incompatible
                // option names are tracked.
                IncompatibleAddOnDialog.create(ArrayList(incompatibleOptions), ::activationClicked)
                    .show(childFragmentManager, "activationAddOnDialog")
                trackOptionList(incompatibleOptions.map { it.name }, true)
            } else {
                activationClicked()
            }
        }
    }

    /**
     * readArguments must run first because offerType and the origin flags decide the navigation
     * setup. bindViews must run before loadOffer because updateDescription uses the lateinit
     * description view.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        readArguments()
        setLoadingVisible(true)
        setBottomBarVisible(true)
        when (offerType) {
            NewOfferFragment.OfferType.UNKNOWN -> {
                setNavAction(Destination.BACK)
                hideBanner()
            }
            else -> {
                setNavAction(Destination.NONE)
                setupBackButton {
                    // From the notification flow, back pops to the notification screen and keeps
                    // it. From the carousel or the cma, back goes to the dashboard.
                    if (!fromCarousel && !fromCma) {
                        popBackStackTo(R.id.notificationFragment, inclusive = false)
                    } else {
                        navigateToDashboard()
                    }
                }
            }
        }
        setTitle(getString(R.string.dettaglio_addon))

        val binding =
            DataBindingUtil.inflate<TalbeBexCardBinding>(
                inflater,
                R.layout.fragment_dettaglio_add_on,
                container,
                false
            )
        binding.setViewModel(talbeBexViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        bindViews(binding = binding)
        loadOffer()

        // The analytics title prefers the news title. Otherwise it uses whatever selectedAddOn
        // already holds, because loadOffer's observers set the new selection only later.
        val title = newsItem?.title
        var selectedTitle: String? = null

        if (newsItem != null && title != null) {
            selectedTitle = title
        } else {
            selectedTitle = talbeBexViewModel.selectedAddOn.value?.item?.name
        }

        selectedTitle?.let {
            AnalyticsTracker.logEvent(
                analyticsManager,
                "addon_dettaglio",
                it
            )
        }

        return binding.root
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    /**
     * The span draws in the primary colour on a transparent background and opens the roaming
     * options page on click.
     */
    private fun addLinkSpan(spannable: Spannable, start: Int, end: Int) {
        spannable.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                ds.bgColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            }

            override fun onClick(v: View) {
                openLink("https://carrier.example/a/opzioni_roaming/")
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Shows the long description of the selected add-on. ROAMING add-ons also get a travel prefix
     * with a clickable part.
     */
    private fun updateDescription() {
        addOnDescription.text =
            talbeBexViewModel.selectedAddOn.value?.item?.appLongDescription

        val addOnType =
            talbeBexViewModel.selectedAddOn.value?.item?.addOnType

        if (addOnType == OrderType.ROAMING) {
            val allPaesi = getString(R.string.detail_addon_travel)

            // SPANNABLE buffer type lets the text be cast to Spannable for addLinkSpan, and
            // LinkMovementMethod makes the span receive clicks.
            addOnDescription.setText(
                allPaesi +
                        talbeBexViewModel.selectedAddOn.value?.item?.appLongDescription,
                TextView.BufferType.SPANNABLE
            )
            addOnDescription.movementMethod = LinkMovementMethod.getInstance()
            // The link covers the prefix from the first "paesi" up to the prefix's end, so the
            // description that follows is not part of the link.
            addLinkSpan(
                addOnDescription.text as Spannable, allPaesi.indexOf("paesi"), allPaesi.length
            )
        }
    }
}
