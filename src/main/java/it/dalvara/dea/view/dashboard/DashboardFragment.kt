/*
 * Drives the home dashboard screen: it inflates the data-bound layout, wires the card buttons, and
 * renders line, offer, usage, credit and banner state held in DashboardViewModel, which is shared
 * at activity scope with the offer-change, protection and MNP view models. Data flows from
 * view-model LiveData into observers set up in registerObservers, which feed adapters, compute the
 * usage tier and flags such as canTopUp, and call onCallApis to hide the loader once loading
 * settles. Refreshes start from swipe, the error card, a line switch or an actionState signal in
 * onResume, and go through refreshData. Fields such as pendingRefresh, lowGiga, hasCredit and
 * initialized carry state between these callbacks, and the static shownImpressions set
 * deduplicates banner impressions across fragment instances.
 */
package it.dalvara.dea.view.dashboard

import app.dashboard.CtaType
import app.dashboard.DashboardHiltFragment
import app.dashboard.NbaBanner
import app.dashboard.SelectLineAdapter
import app.dashboard.TrackingEvent
import app.dashboard.toCtaType
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.offer.TrafficInsight
import app.dialogs.CreditDetailsDialog
import app.dialogs.PaymentInfoDialog
import app.dialogs.RestartNoCreditDialog
import app.dashboard2.DashboardOffer
import app.dashboard2.OfferBuilder
import app.dashboard2.OfferPopupAdapter
import app.dashboard2.OffersAdapter
import app.dashboard2.SecurityStatus
import app.nextbest.NextBestAction
import app.nextbest.BannerContent
import subscription.SubscriptionStatus
import it.dalvara.windmanager.model.landing.DeviceInformation
import app.subscription.SubscriptionChecker
import app.subscription.SubscriptionChecker.isBundleExpired
import app.subscription.SubscriptionChecker.isDeactivated
import app.subscription.SubscriptionChecker.isPayPerUse
import app.subscription.SubscriptionChecker.isSuspended
import app.plan.usage.SubscriptionUsage.getRemainingBalance
import app.plan.usage.SubscriptionUsage.getStatus
import app.error2.ResponseResult
import app.customer.Line
import it.very.mobile.R
import it.dalvara.dea.view.details.DetailsViewModel
import it.dalvara.dea.view.mnp.MnpViewModel
import it.dalvara.dea.view.offer.change.TalbeBexViewModel
import it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel
import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2
import display.DisplayHelper
import display.SessionManager
import referral.MgmStatus
import app.prefs.PreferencesStore
import app.mnp2.MnpCheckEligibilityRequest
import kotlin.math.abs
import news.NewsDialogManager
import app.auth.AuthCallback
import app.auth.ChangeObserver
import app.protection2.OverallStats
import app.protection2.PeriodType
import analytics.AnalyticsEvents
import analytics.StockLevel
import analytics.TrackingKeys
import analytics.track
import app.helpers.UiEventState
import it.dalvara.dea.common.gone
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.logDebug
import app.helpers.openLink
import helpers.showMessageDialog
import it.dalvara.dea.common.visible
import app.credit2.CreditsBalanceResponse
import app.inject.trackEvent
import app.databinding.DashboardHomeBinding
import app.mgm.ui.NotAvailableDialog
import dialogs.TitledMessageDialog
import app.banner.BannerAdapter
import app.banner.BannerItem
import app.banner.BannerType

/**
 * Acts as the listener for both dialogs it opens: RestartNoCreditDialog calls back into onProceed,
 * and PaymentInfoDialog calls back into onDismiss, which continues to the top-up flow.
 */
class DashboardFragment : DashboardHiltFragment(), RestartNoCreditDialog.ProceedListener,
    PaymentInfoDialog.DismissListener {

    /**
     * Activity-scoped, so line, offer and banner state survives this fragment's view being
     * destroyed and is shared with other screens in the same activity.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private val talbeBexViewModel: TalbeBexViewModel by activityViewModels()
    private val veryProtettiViewModel: VeryProtettiViewModel by activityViewModels()
    private val mnpViewModel: MnpViewModel by activityViewModels()

    /**
     * Fragment-scoped, unlike the others; it is only used for the line-details and MNP eligibility
     * requests started from a banner.
     */
    private val detailsViewModel: DetailsViewModel by viewModels()

    /**
     * Created lazily on the first non-empty carousel load and reused afterwards; later loads only
     * swap its items.
     */
    private var bannerAdapter: BannerAdapter? = null

    /**
     * True only when the last traffic insight reported exactly zero available data; it makes both
     * recharge buttons show PaymentInfoDialog instead of going straight to top-up.
     */
    private var lowGiga = false
    /**
     * Usage tier computed by calculateTrafficType; stays null until the first insight arrives, and
     * setupAnalyticsClusterData skips the tier event while it is null.
     */
    private var gigaType: StockLevel? = null

    /**
     * Holds the available amount of the most recent traffic insight.
     */
    private var lastUpdate = 0L
    /**
     * Refreshed from DisplayHelper each time a line popup is built.
     */
    private var screenHeight: Int = 0
    /**
     * Read once from the fragment arguments; it disables the user, suppresses the MGM bonus
     * screens and forces onlyFirstAccess to false.
     */
    private var userFraud = false
    /**
     * Guards the store-review prompt in onCallApis so it is requested at most once per fragment
     * instance.
     */
    private var initialized: Boolean = false
    /**
     * Set when an actionState refresh begins; while true, onCallApis keeps the loader up. Cleared
     * by the restart result, the fraud path or a missing traffic insight.
     */
    private var pendingRefresh = false
    /**
     * Whether the first credits balance has a non-zero amount; recomputed by hasCredit on each
     * balance result.
     */
    private var hasCredit = false
    /**
     * Last line seen by the selectedLine observer, used to tell a real line switch from a
     * re-emission of the same line.
     */
    private var previousLine: Line? = null

    /**
     * Assigned each time a line popup is built; the list-item and manage-lines callbacks dismiss
     * whichever popup is current.
     */
    private lateinit var popWindow: PopupWindow
    private lateinit var binding: DashboardHomeBinding
    private lateinit var layoutCurrentLine: LinearLayout

    private lateinit var userStatusCard: View
    private lateinit var userStatusTitle: TextView
    private lateinit var userStatusSubtitle: TextView
    private lateinit var userStatusCardLink: TextView

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var multiSimLabel: TextView

    @SuppressLint("ClickableViewAccessibility")
    private fun initLayout(binding: DashboardHomeBinding) {
        layoutCurrentLine = binding.loaderLine.layoutCurrentLine
        multiSimLabel = binding.loaderLine.multiSimLabel
        userStatusCard = binding.features.userStatus.root
        userStatusTitle = binding.features.userStatus.tvUserStatusTitle
        userStatusSubtitle = binding.features.userStatus.tvUserStatusSubtitle
        userStatusCardLink = binding.features.userStatus.tvSeeText
        userStatusCardLink.setOnClickListener {
            // Opens a fixed external link from the user-status card.
            openLink("https://brand.example")
        }

        swipeRefresh = binding.srlDashboard
        swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        // A pull-to-refresh clears previousSelectedAccount first, then forces a cache-bypassing
        // reload.
        swipeRefresh.setOnRefreshListener {
            dashboardViewModel.previousSelectedAccount.value = null
            refreshData(true)
        }

        // The credit-details dialog opens only when both credit and creditBonus are present, so
        // the zero defaults passed below are never actually used.
        binding.usageCard.iconInfoUsage.setOnClickListener {
            if (dashboardViewModel.selectedLine.value?.credit != null && dashboardViewModel.selectedLine.value?.creditBonus != null) {
                trackEvent(AnalyticsEvents.clikedExpandedUsageCta())

                CreditDetailsDialog.newInstance(
                    dashboardViewModel.selectedLine.value?.credit ?: 0.0,
                    dashboardViewModel.selectedLine.value?.creditBonus ?: 0.0
                ).show(childFragmentManager, "detailsCredit")
            }
        }
        // An expired bundle or zero remaining data shows the payment info dialog first; dismissing
        // it reaches openTopUp through onDismiss. Any other state goes straight to top-up.
        binding.usageCard.rechargeButton.setOnClickListener {
            val subscriptionStatus = dashboardViewModel.lineStatus.value
            if (SubscriptionChecker.SubscriptionStatus.BUNDLE_EXPIRED == subscriptionStatus ||
                lowGiga
            ) {
                PaymentInfoDialog.newInstance().let { dialog ->
                    dialog.listener = this
                    dialog.show(childFragmentManager, "dashboard_info_dialog")
                }
            } else {
                openTopUp()
            }
        }
        // Same decision as the recharge button, written as the negated condition: the top-up opens
        // directly only when the bundle is not expired and data is not at zero.
        binding.creditCard.addCredit.setOnClickListener {
            if (dashboardViewModel.lineStatus.value != SubscriptionChecker.SubscriptionStatus.BUNDLE_EXPIRED &&
                !lowGiga
            ) {
                openTopUp()
            } else {
                PaymentInfoDialog.newInstance().let { dialog ->
                    dialog.listener = this
                    dialog.show(childFragmentManager, "dashboard_info_dialog")
                }
            }
        }
        // Each restart button on the main, usage, credit and error cards logs the user out and
        // restarts the session.
        binding.restartButton.setOnClickListener {
            logout()
        }
        binding.usageCard.restartButton.setOnClickListener {
            logout()
        }
        binding.creditCard.restartButton.setOnClickListener {
            logout()
        }
        binding.errorCard.restartButton.setOnClickListener {
            logout()
        }
        // Tapping the current line opens the multi-line picker only for accounts with several
        // lines that are not multi-SIM; multi-SIM accounts get the enrichment popup; a single
        // non-multi-SIM line does nothing.
        layoutCurrentLine.setOnClickListener {
            val isMultiSim = dashboardViewModel.isMultiSim.value ?: false
            if (dashboardViewModel.isSingleLine.value == false && !isMultiSim) {
                showSelectLinePopup(layoutCurrentLine)
            } else if (isMultiSim) {
                showSelectLineEnrichmentPopup(layoutCurrentLine)
            }
        }
        // Clearing priceReceived and scrollBannerOnTouch before reloading means the analytics and
        // banner observers react to fresh values rather than stale ones.
        binding.errorCard.refreshButton.setOnClickListener {
            dashboardViewModel.priceReceived.value = null
            dashboardViewModel.scrollBannerOnTouch.value = null
            setLoadingVisible(true)
            refreshData(true)
        }
        // Restores the stored previous month into the view model before any observer reads it.
        dashboardViewModel.previousMonth.value = PreferencesStore(requireContext()).loadPreviousMonth()
        binding.loaderLine.profileButton.setOnClickListener {
            navigateTo(R.id.to_user_profile)
        }

        // Impressions are checked only once the carousel comes to rest, so banners that merely
        // pass by during a fling are not counted.
        binding.features.bannerList.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkBannerVisibility()
                }
            }
        })
    }

    private var offersAdapter: OffersAdapter? = null
    private var lines: MutableList<Line> = mutableListOf()

    /**
     * Builds the view in a fixed order: the binding is stored before initLayout reads it, and
     * setupOffers creates offersAdapter before registerObservers attaches it to the pager.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The bottom bar is hidden and the loader shown until onCallApis decides loading has
        // settled.
        setBottomBarVisible(false)
        setLoadingVisible(true)

        val binding: DashboardHomeBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dashboard_home,
            container,
            false
        )

        binding.viewModel = dashboardViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        // A missing argument counts as not fraudulent.
        userFraud = arguments?.getBoolean("is_user_fraud", false) ?: false
        dashboardViewModel.userFraud.postValue(userFraud)

        // Multi-SIM mode needs both the argument and the account manager flag; with no argument at
        // all, isMultiSim is left untouched.
        arguments?.getBoolean("is_multi_sim")?.let {
            val isMultiSim = it && dashboardViewModel.accountManager.isMultiSimEnabled()
            dashboardViewModel.isMultiSim.postValue(isMultiSim)
        }
        initLayout(this.binding)

        setupOffers()
        registerObservers()
        return this.binding.root
    }

    /**
     * Registers an impression for the banner in the middle of the visible range. For first 4 and
     * last 6 the centre is 5; when nothing is visible both are -1, the centre is -1 and the bounds
     * check skips it.
     */
    private fun checkBannerVisibility() {
        try {
            // The cast throws if the carousel has no linear layout manager; the catch below
            // swallows that along with any measurement failure.
            val layoutManager = binding.features.bannerList.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val centerItem = (firstVisibleItemPosition + lastVisibleItemPosition) / 2
            var banner: BannerItem? = null
            if (centerItem >= 0 && centerItem < (bannerAdapter?.itemCount ?: 0)) {
                banner = bannerAdapter?.getBannerItem(centerItem)
                if (banner != null) {
                    analyticsImpressionRegister(banner.banner)
                }
            }
        } catch (ex: Throwable) {
            // errors while measuring the carousel are ignored
        }
    }

    /**
     * Creates the offer pager adapter with one callback per card action and makes the pager
     * animate each page as it is selected.
     */
    private fun setupOffers() {
        offersAdapter = OffersAdapter(viewLifecycleOwner,
            emptyList(),
            analyticsManager,
            onShowOptionsClicked = { position, roundOffset ->
                when (position) {
                    // The header card opens the offer-change flow; a protection card opens the
                    // protection screen that fits the current activation state; any other position
                    // moves the pager to roundOffset with animation.
                    OfferPopupAdapter.HEADER_VIEW_TYPE -> openTalbeBex()
                    OfferPopupAdapter.VERY_PROTETTI_VIEW_TYPE -> {
                        trackContentEvent("select_content", "security", "offerta_addon_security_shortcut")
                        val subscriptionState = dashboardViewModel.activationState.value
                        when (subscriptionState) {
                            // Inactive or suspended protection goes to the activation screen with
                            // the loader shown; active states go to the protection dashboard; an
                            // unknown or null state also goes to the dashboard, but without the
                            // loader.
                            SecurityStatus.NOT_ACTIVE, SecurityStatus.SUSPENDED -> {
                                setLoadingVisible(true)
                                navigateTo(R.id.to_active_very_protetti)
                            }
                            SecurityStatus.ACTIVE, SecurityStatus.ACTIVE_IN_CANCELLATION, SecurityStatus.NON_RENEWED -> {
                                setLoadingVisible(true)
                                navigateTo(R.id.to_dashboard_very_protetti)
                            }
                            else -> {
                                navigateTo(R.id.to_dashboard_very_protetti)
                            }
                        }
                    }
                    else -> {
                        binding.rvOffer.setCurrentItem(roundOffset, true)
                    }
                }
            }, onRestartClicked = { offerName ->
                val price = getOfferByName(offerName)?.getRemainingBalance()
                val subscriptionStatus: SubscriptionStatus? =
                    getOfferByName(offerName)?.option?.let { state ->
                        state.getStatus()
                    }
                val active = subscriptionStatus == SubscriptionStatus.ACTIVE_IN_USE
                price?.let {
                    val minutesDouble = it.toDouble()
                    val residualMinutes = dashboardViewModel.selectedLine.value?.credit ?: 0.0
                    if (residualMinutes < minutesDouble) {
                        openMyLine()
                    } else {
                        openShoppingModal(offerName, active)
                    }
                }
            },
            onVeryProtettiShieldClicked = {
                trackContentEvent("select_content", "security", "scudo_card_offerta_security")
                val subscriptionState = dashboardViewModel.activationState.value
                when (subscriptionState) {
                    SecurityStatus.NOT_ACTIVE, SecurityStatus.SUSPENDED -> {
                        setLoadingVisible(true)
                        navigateTo(R.id.to_active_very_protetti)
                    }
                    SecurityStatus.ACTIVE, SecurityStatus.ACTIVE_IN_CANCELLATION, SecurityStatus.NON_RENEWED -> {
                        setLoadingVisible(true)
                        navigateTo(R.id.to_dashboard_very_protetti)
                    }
                    else -> {

                    }
                }

            },
            onGestisciSecurityClicked = {
                val subscriptionState = dashboardViewModel.activationState.value
                when (subscriptionState) {
                    SecurityStatus.SUSPENDED -> {
                        trackContentEvent(
                            "select_content",
                            "security",
                            "ricarica_card_dashboard_rinnovo_security"
                        )
                    }
                    SecurityStatus.ACTIVE_IN_CANCELLATION -> {
                        trackContentEvent(
                            "select_content",
                            "security",
                            "entra_card_dashboard_prenotazione_disattivazione_security"
                        )
                    }
                    else -> {
                        trackContentEvent(
                            "select_content",
                            "security",
                            "entra_card_dashboard_addon_security"
                        )
                    }
                }
                setLoadingVisible(true)
                navigateTo(R.id.to_dashboard_very_protetti)
            },
            offerNameInfoAction = {
                TitledMessageDialog.newInstance(
                    "",
                    getString(R.string.minuti_sms_consumo_dialog),
                    getString(R.string.lbl_chiudi)
                ).show(this@DashboardFragment.childFragmentManager, "dataOnlyDialog")
            })
        // The callback casts the pager adapter to OffersAdapter on each page change, so the pager
        // must hold that adapter whenever a page is selected.
        binding.rvOffer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (binding.rvOffer.adapter as OffersAdapter).playItemAnimation(position)
            }
        })
    }

    /**
     * Looks up a non-summary offer by its option itemUUID and returns null when offers are unset
     * or no item matches. The cast inside the lambda assumes every non-summary offer is a
     * PlanOffer.
     */
    private fun getOfferByName(itemUUID: String?): DashboardOffer.PlanOffer? {
        return dashboardViewModel.offers.value?.filter { it.isNotSummary }?.firstOrNull {
            (it as DashboardOffer.PlanOffer).option.itemUUID == itemUUID
        } as DashboardOffer.PlanOffer?
    }

    /**
     * Sends at most one impression per line and banner: the key joins the selected line id and the
     * banner identifier, so line L1 and banner B7 give L1_B7. Nothing is sent while the carousel
     * is being scrolled by touch or by code, or while the fragment is not visible.
     */
    private fun analyticsImpressionRegister(banner: NbaBanner) {
        val currentSelectedLine = dashboardViewModel.selectedLine?.value?.id ?: ""
        val id = "${currentSelectedLine}_${banner.identifier}"
        if (UiEventState.bannerScrolling.value != true &&
            !binding.features.bannerList.isTouchedOrApiScroll &&
            !shownImpressions.contains(id) && isVisible
        ) {
            shownImpressions.add(id)
            dashboardViewModel.sendBannerAction(TrackingEvent.Impression, banner)
        }
    }

    /**
     * Logs a banner click with the banner's fields. Identifiers longer than 99 characters keep
     * only their last 99: a 120-character identifier becomes substring(21).
     */
    private fun analyticsClickRegister(banner: NbaBanner) {
        val bundle = Bundle().apply {
            val maxLength = 99
            val adjustedBannerId = if (banner.identifier.length > maxLength) {
                banner.identifier.substring(banner.identifier.length - maxLength)
            } else {
                banner.identifier
            }
            putString("item_id", banner.ctaType.ctaType)
            putString("banner_parameter", banner.ctaValue)
            putString("banner_identifier", adjustedBannerId)
            putString("banner_rank", banner.rank.toString())
            putString("banner_container", banner.container)
            putString("banner_title", banner.title)
            putString("banner_description", banner.description)
        }

        analyticsManager.trackEvent("banner_clicked", bundle)
    }

    /**
     * Records the click, then routes by CTA type. Any identifier containing Security, matched
     * case-sensitively, is routed as a SECURITY banner whatever its declared type.
     */
    private fun openBanner(banner: NbaBanner) {
        val adjustedBannerId = banner.identifier
        val newAdjustedBannerId = if (adjustedBannerId.contains("Security")) {
            CtaType.SECURITY
        } else {
            banner.ctaType
        }
        // The click event is logged before the type is overwritten, so it carries the declared CTA
        // type, while sendBannerAction below receives the adjusted one.
        analyticsClickRegister(banner)
        banner.ctaType = newAdjustedBannerId
        dashboardViewModel.sendBannerAction(TrackingEvent.Click, banner)
        when (banner.ctaType) {
            CtaType.ADDON -> {
                // Pay-per-use lines cannot buy add-ons and are sent to a dedicated screen instead
                // of the add-on detail.
                if (dashboardViewModel.lineStatus.isPayPerUse()) {
                    findNavController().navigate(R.id.to_very_wrong_recharge_fragment)
                } else {
                    val bundle = Bundle()
                    bundle.putString("offer_type", "ADDON")
                    bundle.putBoolean("from_cma", true)
                    bundle.putSerializable("banner", banner)
                    findNavController().navigate(R.id.to_detail_addon, bundle)
                }
            }
            CtaType.MNP -> {
                openMnpOrTalbeBex()
            }
            CtaType.TELLEVAN -> {
                openTellevan()
            }
            CtaType.OFFER -> {
                val bundle = Bundle()
                bundle.putString("offer_type", "OFFER")
                bundle.putBoolean("from_cma", true)
                bundle.putSerializable("banner", banner)
                findNavController().navigate(R.id.to_new_offer_fragment, bundle)
            }
            CtaType.MODIFYCONSENT -> {
                findNavController().navigate(R.id.to_consentsFragment)
            }
            CtaType.LINK -> {
                banner.ctaValue.let {
                    it.startsWith("http")
                    openLink(it)
                }
            }
            CtaType.TOPUP -> {
                val bundle = Bundle()
                bundle.putBoolean("from_carousel", true)
                findNavController().navigate(R.id.to_top_up_nav_from_news_carousel, bundle)
            }
            CtaType.MANAGEOFFER -> {
                if (dashboardViewModel.lineStatus.isPayPerUse()) {
                    findNavController().navigate(R.id.to_very_wrong_recharge_fragment)
                } else {
                    setLoadingVisible(true)
                    // Starts the offer-status check; onChanged navigates once a non-null choice
                    // arrives and then detaches the observer.
                    talbeBexViewModel.observeAddOnStatus()
                    talbeBexViewModel.getOfferStatusLiveData().observe(viewLifecycleOwner) {
                        onChanged(it)
                    }
                }
            }
            CtaType.MGM -> {
                // onlyFirstAccess is set by the mgmStatus observer; only an explicit true opens
                // the MGM screen, and false or null shows the not-available dialog.
                val mgmStatus = dashboardViewModel.onlyFirstAccess.value
                if (mgmStatus == true) {
                    val bundle = Bundle().apply {
                        putBoolean("from_carousel", true)
                    }
                    findNavController().navigate(R.id.to_mgm_fragment_from_news_carousel, bundle)
                } else {
                    NotAvailableDialog.create {}.show(
                        this@DashboardFragment.childFragmentManager,
                        "mgmnotavailabledialog"
                    )
                }
            }
            CtaType.SECURITY -> {
                val bundle = Bundle()
                bundle.putSerializable("banner", banner)
                navigateTo(R.id.to_active_very_protetti, bundle)
            }
            else -> {

            }
        }

    }

    /**
     * Fills the picker list with the given lines. Selecting one dismisses the popup, clears
     * per-line state so observers reload it, and switches lines; with no context the list gets no
     * adapter.
     */
    private fun setupLinesList(listView: ListView, lines: List<Line>) {
        val context = context
        listView.adapter = context?.let {
            SelectLineAdapter(it, lines, dashboardViewModel.getMsisdn()) { line ->
                popWindow.dismiss()
                dashboardViewModel.mgmStatus.value = null
                dashboardViewModel.price.value = null
                dashboardViewModel.scrollBannerOnTouch.value = null
                dashboardViewModel.isForceRefresh = true
                dashboardViewModel.offerSlots.value = null
                dashboardViewModel.restartResult.value = null
                dashboardViewModel.rightUnlimited.value = false
                if (dashboardViewModel.onChangingLine.value == true) {
                    dashboardViewModel.onChangingLine.value = false
                }
                setLoadingVisible(true)

                // The pager is reset to the first card before the switch so the new line's offers
                // start from the beginning.
                binding.rvOffer.setCurrentItem(0)
                // The current alias, MSISDN and line name are saved as previous values before
                // updateSelectedLine, because those getters read the line that is still selected.
                dashboardViewModel.previousAccountNumber.value =
                    dashboardViewModel.lineAlias.value
                dashboardViewModel.previousAccountMsisdn.value =
                    dashboardViewModel.getMsisdn()
                dashboardViewModel.previousSelectedAccount.value = dashboardViewModel.getLineName()
                dashboardViewModel.updateSelectedLine(line)
                trackEvent(AnalyticsEvents.switchLineAppEvent())

                // Flags the switch so handleUsageStatistics refreshes banners and news once the
                // new line's usage arrives.
                dashboardViewModel.onLineChanged.value = true

                // Protection statistics are fetched again so the data-only card shows the new
                // line's consumption.
                veryProtettiViewModel.getOverallStats(PeriodType.MONTH)
                    .observe(viewLifecycleOwner) { result ->
                        onLineDataChanged(result)
                    }
            }
        }
    }

    private fun openTellevan() {
        trackContentEvent("BANNER_DASHBOARD_CAROUSEL", "selected", "tellevan")
        navigateTo(R.id.to_tellevan)
    }

    /**
     * Handles the offer-status result for a MANAGEOFFER banner. Null is ignored and the observer
     * stays attached; the first non-null choice detaches it, so navigation happens once.
     */
    private fun onChanged(response: OfferBuilder.OfferChoice?) {
        response?.let {
            talbeBexViewModel.getOfferStatusLiveData().removeObservers(viewLifecycleOwner)
            when (response) {
                OfferBuilder.OfferChoice.CHANGE_OFFER -> {
                    val args = bundleOf("from_carousel" to true)
                    findNavController().navigate(R.id.to_change_offer_fragment_from_news_carousel, args)
                }
                OfferBuilder.OfferChoice.NO_OFFER -> {
                    val args = bundleOf("from_carousel" to true)
                    findNavController().navigate(
                        R.id.to_change_offer_no_new_offer_fragment_from_news_carousel,
                        args
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Pay-per-use lines go straight to the change-offer screen. Other lines wait for the offer
     * status, hide the loader and open either the change-offer or the no-new-offer screen; any
     * other choice only detaches the observer.
     */
    private fun openTalbeBex() {
        if (!isNotPayPerUse()) {
            navigateTo(R.id.change_offer_fragment)
            return
        }
        setLoadingVisible(true)
        talbeBexViewModel.observeAddOnStatus()
        talbeBexViewModel.getOfferStatusLiveData().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                talbeBexViewModel.getOfferStatusLiveData().removeObservers(viewLifecycleOwner)
                setLoadingVisible(false)
                when (response) {
                    OfferBuilder.OfferChoice.CHANGE_OFFER -> navigateTo(R.id.change_offer_fragment)
                    OfferBuilder.OfferChoice.NO_OFFER -> navigateTo(R.id.to_change_offer_no_new_offer_fragment)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Shows the no-credit dialog used when credit cannot cover an offer restart; the fragment
     * receives its action in onProceed.
     */
    private fun openMyLine() {
        val dialog = RestartNoCreditDialog.newInstance(
            getString(R.string.restart_no_credit_section_title),
            getString(R.string.restart_no_credit_section_message),
            R.drawable.ic_alert_yellow,
            getString(R.string.recharge_button_text),
            8,
            false
        )
        dialog.listener = this
        dialog.show(childFragmentManager, "restart")
    }

    /**
     * Shows the restart confirmation. When isRoaming is true the sub-message is appended after a
     * blank line. The itemUUID travels with the dialog and returns in onProceed.
     */
    private fun openShoppingModal(itemUUID: String?, isRoaming: Boolean) {
        val message = getString(R.string.restart_credit_section_message)
        val dialogMessage = if (isRoaming) {
            getString(R.string.restart_credit_section_message) + "\n\n" +
                    getString(R.string.restart_credit_section_sub_message)
        } else {
            message
        }
        val dialog = RestartNoCreditDialog.newInstance(
            message = dialogMessage,
            image = R.drawable.ic_restart,
            action = getString(R.string.restart_now_button_text),
            terms = 0,
            isRestart = true,
            itemUUID = itemUUID
        )
        dialog.listener = this
        dialog.show(childFragmentManager, "restart")
    }

    /**
     * Checks the line before an MNP flow. An inactive line goes on to the eligibility check with
     * the loader still up; otherwise the cut-off and credit step values are copied into
     * mnpViewModel and the status screen opens. These observers follow the fragment's lifecycle,
     * not the view's.
     */
    private fun openMnpOrTalbeBex() {
        setLoadingVisible(true)
        detailsViewModel.getLineDetails().observe(this) { response ->
            if (response != null) {
                when {
                    response.isResponseService() -> {
                        val status = response.data
                        if (status != null && !status.active) {
                            mnpViewModel.confirmationCode.value = dashboardViewModel.lineAlias.value
                            openMnpSelectOperator()
                        } else {
                            setLoadingVisible(false)
                            // requestId gets the cut-off due date and step2Status the credit due
                            // date, exactly as assigned here.
                            mnpViewModel.step3Status.value = status?.cutOff?.status
                            mnpViewModel.requestId.value = status?.cutOff?.dueDate
                            mnpViewModel.step1Status.value = status?.credit?.status
                            mnpViewModel.step2Status.value = status?.credit?.dueDate
                            mnpViewModel.confirmationCode.value = dashboardViewModel.lineAlias.value
                            mnpViewModel.canSubmit.value = false
                            navigateTo(R.id.to_mnp_status_fragment)
                        }
                    }
                    response.isErrorResponse() -> {
                        setLoadingVisible(false)
                        showMessageDialog(activity, childFragmentManager, R.string.recovery_password_failed)
                    }
                }
            }
        }
    }

    /**
     * Runs the MNP eligibility check for the current alias. Success stores the returned operators
     * in mnpViewModel and opens operator selection.
     */
    private fun openMnpSelectOperator() {
        val request = MnpCheckEligibilityRequest(dashboardViewModel.lineAlias.value)
        detailsViewModel.checkMnpEligibility(request).observe(this) { result ->
            if (result != null) {
                setLoadingVisible(false)
                if (result.isResponseService()) {
                    (mnpViewModel.offers as MutableLiveData<Any?>).value = result.data
                    val bundle = Bundle()
                    bundle.putBoolean("fromDetail", true)
                    navigateTo(R.id.to_mnp_select_operator, bundle)
                } else if (result.isErrorResponse()) {
                    // This one error label opens the MNP status screen with submission allowed;
                    // any other error shows the generic failure dialog.
                    if (result.error?.label.equals("MNP-ERR-02")) {
                        mnpViewModel.canSubmit.value = true
                        navigateTo(R.id.to_mnp_status_fragment)
                    } else {
                        showMessageDialog(activity, childFragmentManager, R.string.recovery_password_failed)
                    }
                }
            }
        }
    }

    /**
     * Drops this view's observers on the returned balance LiveData before adding a new one, so
     * repeated loads on the same instance do not stack callbacks.
     */
    private fun loadCredits(invalidateCache: Boolean) {
        val data = dashboardViewModel.loadBalance(invalidateCache)
        data.removeObservers(viewLifecycleOwner)
        data.observe(viewLifecycleOwner) { result ->
            hasCredit(result)
        }
    }

    /**
     * Success stores the balances and an error clears them; other non-null results keep the
     * previous value. Only the first balance counts: -3.5 gives true because the absolute value is
     * taken, while 0 or an empty or null list gives false.
     */
    private fun hasCredit(result: ResponseResult<CreditsBalanceResponse>?) {
        if (result == null) {
            return
        }
        if (result.isResponseService()) {
            dashboardViewModel.creditsBalanceState.value = result.data?.balances
        } else if (result.isErrorResponse()) {
            dashboardViewModel.creditsBalanceState.value = null
        }
        hasCredit = if (!dashboardViewModel.creditsBalanceState.value.isNullOrEmpty()) {
            abs(dashboardViewModel.creditsBalanceState.value?.get(0)?.amount?.toDouble() ?: 0.0) > 0.0
        } else {
            false
        }
        dashboardViewModel.creditAvailable.value = hasCredit
    }

    /**
     * Turns the next-best-action response into banners. Missing text fields become empty strings,
     * and the first CTA supplies type and parameter. An error publishes an empty list, which the
     * banners observer passes on to the carousel.
     */
    private fun onNewsLoaded(result: ResponseResult<List<NextBestAction<BannerContent>>>?) {
        result?.let {
            if (it.isResponseService()) {
                it.data?.let { nbaList ->
                    // A banner whose JSON has no fragment throws on getFragment and is left out.
                    val nbaListMapped = nbaList.mapNotNull { nba -> runCatching { nba.getFragment() }.getOrNull()?.let { fragment ->
                        NbaBanner(
                            identifier = nba.getInteractionId() ?: "",
                            rank = nba.getRank(),
                            title = fragment.getTitle() ?: "",
                            description = fragment.getShortDescription() ?: "",
                            image = fragment.getImage() ?: "",
                            ctaType = fragment.getCtas()?.firstOrNull().toCtaType(),
                            ctaValue = fragment.getCtas()?.firstOrNull()?.getParameter() ?: "",
                            container = nba.getContainer() ?: ""
                        )
                    } }

                    // Impression state is cleared before the new list is published, so the new
                    // banners can register impressions again.
                    bannerAdapter?.clearImpression()
                    dashboardViewModel.banners.value = nbaListMapped
                }
            } else if (it.isErrorResponse()) {
                dashboardViewModel.banners.value = listOf()
            }
        }
    }

    /**
     * Sends the dashboard analytics from the view model, plus the usage tier once
     * calculateTrafficType has set it.
     */
    private fun setupAnalyticsClusterData() {
        track("DashboardFragment.setupAnalyticsData")
        dashboardViewModel.let {
            analyticsManager.trackDashboard(it)
        }
        track("dashboardGigaType $gigaType")
        gigaType?.let { analyticsManager.trackDashboardType(it) }
    }

    /**
     * Pay-per-use lines top up on an external page; every other state, including an unknown null
     * status, opens the in-app top-up with the loader shown.
     */
    private fun openTopUp() {
        when (dashboardViewModel.lineStatus.value ?: SubscriptionChecker.SubscriptionStatus.NORMAL) {
            SubscriptionChecker.SubscriptionStatus.PAY_PER_USE -> {
                openLink("https://brand.example/ricarica")
            }
            else -> {
                setLoadingVisible(true)
                navigateTo(R.id.to_top_up_nav)
            }
        }
    }

    /**
     * Only an activity implementing AuthCallback is notified and the logout is tracked only then,
     * but the activity's view models, dashboard data and session are reset in every case.
     */
    private fun logout() {
        val currentActivity = activity
        if (currentActivity != null && currentActivity is AuthCallback) {
            currentActivity.onLogout()
            trackActionEvent(
                TrackingKeys.logoutScreen(),
                AnalyticsEvents.logoutCategory(),
                AnalyticsEvents.logoutAction()
            )
        }
        activity?.viewModelStore?.clear()
        dashboardViewModel.clearData()
        SessionManager.getInstance().restart(requireContext())
    }

    /**
     * Clears earlier observers first, then subscribes to all dashboard state. The lines,
     * onBalance, onInit and onLine observers are ChangeObserver instances; the rest update this
     * screen directly.
     */
    private fun registerObservers() {
        unregisterObservers()
        // When banner scrolling stops, the centred banner is checked for an impression, provided
        // any banners exist.
        UiEventState.bannerScrolling.observe(viewLifecycleOwner) {
            if (it == false) {
                val items = dashboardViewModel.banners.value
                if (items != null && items.size > 0) {
                    checkBannerVisibility()
                }
            }
        }
        // The adapter is attached here rather than in setupOffers, so it must be created before
        // this runs.
        binding.rvOffer.adapter = offersAdapter
        veryProtettiViewModel.getOverallStats(PeriodType.MONTH).observe(viewLifecycleOwner) { result ->
            if (result != null && result.isResponseService()) {
                // Adds data, roaming and bonus usage, treating each missing total as 0: 3, 1 and
                // missing make 4. The sum goes to the view model and to the first data-only
                // offer's consumption.
                val overallConsumptionGB = (result.data?.totals?.dataUsed ?: 0L) +
                        (result.data?.totals?.roamingUsed ?: 0L) +
                        (result.data?.totals?.bonusUsed ?: 0L)
                dashboardViewModel.totalTuristimoGiga.value = overallConsumptionGB
                val dataConsumption = dashboardViewModel.offers.value?.firstOrNull {
                    it.asPlan()?.let { plan ->
                        plan.isDataOnly.value
                    } == true
                }
                dataConsumption?.consumption?.value = overallConsumptionGB
            }
        }
        // Lines are loaded before their observers are attached; the result reaches onLinesChanged
        // through the lines observer below.
        dashboardViewModel.loadLines()
        dashboardViewModel.lines.observe(viewLifecycleOwner, ChangeObserver())
        dashboardViewModel.onBalance.observe(viewLifecycleOwner, ChangeObserver())
        dashboardViewModel.onInit.observe(viewLifecycleOwner, ChangeObserver())
        dashboardViewModel.priceReceived.observe(viewLifecycleOwner) {
            it?.let {
                Log.e("DEA_ANALYTICS", "On price received")
                setupAnalyticsClusterData()
            }
        }
        dashboardViewModel.onLine.observe(viewLifecycleOwner, ChangeObserver())
        // A false error state marks the line as loading and may clear the loader through
        // onCallApis. setupUsageData runs for every value, so it runs twice on the false path.
        dashboardViewModel.errorState.observe(viewLifecycleOwner) {
            if (it == false) {
                dashboardViewModel.onChangingLine.value = true
                setupUsageData()
                logDebug("lineunfolded false", "dea_loader")
                onCallApis()
            }
            setupUsageData()
        }
        dashboardViewModel.lines.observe(viewLifecycleOwner) { value ->
            value?.let { onLinesChanged(it) }
        }
        // For a fraud user the loader closes without waiting for any further data.
        dashboardViewModel.userFraud.observe(viewLifecycleOwner) {
            if (it) {
                pendingRefresh = false
                logDebug("user fraud", "dea_loader")
                onCallApis()
                setupUsageData()
                setLoadingVisible(false)
            }
        }
        // A restart result ends a pending actionState refresh; results that arrive with no refresh
        // pending leave the loader alone.
        dashboardViewModel.restartResult.observe(viewLifecycleOwner) {
            if (it != null && pendingRefresh) {
                pendingRefresh = false
                logDebug("checkofferrestasrt", "dea_loader")
                onCallApis()
            }
        }
        // Active MGM status may open the bonus screens and sets onlyFirstAccess only when the line
        // is neither suspended nor expired and has no credit and no fraud flag; inactive or
        // missing status sets it false and checks for news instead. Either way onCallApis runs.
        dashboardViewModel.mgmStatus.observe(viewLifecycleOwner) { mgmStatus: MgmStatus? ->
            if (mgmStatus != null && mgmStatus.active) {
                val isSuspended = dashboardViewModel.lineStatus.isSuspended()
                val isExpired = dashboardViewModel.lineStatus.isBundleExpired()
                if (!userFraud) {
                    openMgmMgm(mgmStatus)
                }
                dashboardViewModel.onlyFirstAccess.postValue(
                    !isSuspended && !isExpired && !hasCredit && !userFraud
                )
            } else {
                dashboardViewModel.onlyFirstAccess.postValue(false)
                openNewsDialog()
            }
            logDebug("mgm", "dea_loader")
            onCallApis()
        }
        // Null usage slots only recompute the enabled flags; real slots run the full usage
        // handling.
        dashboardViewModel.offerSlots.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                setupUsageData()
            } else {
                handleUsageStatistics(result)
            }
        }
        dashboardViewModel.offers.observe(viewLifecycleOwner) { offers ->
            binding.rvOffer.setAutoSlideTime(-1)
            offers?.let {
                // Offers waiting for activation are hidden, but the page limit and the analytics
                // still use the unfiltered list; 3 offers with 1 waiting give a page limit of 3.
                val filteredOffers = it.filter { offer ->
                    offer.asPlan()?.option?.let { option ->
                        option.getStatus()
                    } != SubscriptionStatus.WAITING_FOR_ACTIVATION
                }

                offersAdapter?.updateOffers(filteredOffers)
                if (it.isNotEmpty()) {
                    trackOfferList(it)
                    binding.rvOffer.offscreenPageLimit = it.size
                }
                binding.rvOffer.setCurrentItem(0, false)
            }
            binding.rvOffer.adapter?.let { adapter ->
                binding.rvOffer.indicator?.setIndicatorsToShow(adapter.itemCount)
            }
            // The several-offers hint shows only when the adapter holds more than one item.
            val itemCount = offersAdapter?.itemCount ?: 0
            if (itemCount > 1) {
                binding.hasMultipleOfferIndicator.visible()
            } else {
                binding.hasMultipleOfferIndicator.gone()
            }
        }
        dashboardViewModel.noOptions.observe(viewLifecycleOwner) {
            if (it) {
                val bundle = Bundle()
                bundle.putString("homepage_novsc", "per_iniziare_effettua_ricarica")
                analyticsManager.trackEvent(AnalyticsEvents.noRechargeEvent(), bundle)
            }
        }
        // Each banner becomes an image carousel item.
        dashboardViewModel.banners.observe(viewLifecycleOwner) { result ->
            val carousellList = result.map {
                BannerItem(it, BannerType.Image)
            }

            loadCarousell(carousellList)
        }
        // A different line id refreshes banners, checks for news and resets the news dialog state;
        // the same line refreshes banners only when none are loaded.
        dashboardViewModel.selectedLine.observe(viewLifecycleOwner) { line: Line? ->
            line?.let {
                if (previousLine?.id != it.id) {
                    previousLine = dashboardViewModel.selectedLine?.value
                    refreshBanners()
                    openNewsDialog(it)
                    NewsDialogManager.resetNewsDialog()
                } else if ((dashboardViewModel.banners.value?.size ?: 0) == 0) {
                    refreshBanners()
                }
            }
        }
    }

    /**
     * Builds the restart request for the matching offer and navigates only when the view model
     * returns a bundle.
     */
    private fun onOfferClicked(itemUUID: String?) {
        val offer = getOfferByName(itemUUID)
        val bundle = dashboardViewModel.buildOfferBundle(offer)
        bundle?.let {
            navigateTo(R.id.to_restartSenderRequest, it)
        }
    }

    /**
     * An empty list over an empty carousel is ignored. Otherwise the adapter is created or
     * refilled, the carousel stops auto-sliding while it is repositioned, and auto-slide resumes
     * with a value of 4.
     */
    private fun loadCarousell(carousellList: List<BannerItem>) {
        if (carousellList.isEmpty() && (bannerAdapter?.itemCount ?: 0) == 0) {
            return
        }
        binding.features.bannerList.clear()
        if (bannerAdapter == null) {
            bannerAdapter = BannerAdapter(carousellList, onClick = { banner ->
                openBanner(banner)
            }, onImpression = { banner ->
                analyticsImpressionRegister(banner)
            })
        } else {
            bannerAdapter?.updateItems(carousellList)
        }

        binding.features.bannerList.adapter = bannerAdapter

        binding.features.bannerList.setAutoSlideTime(0)

        if (!binding.features.bannerList.isTouchedOrApiScroll) {
            bannerAdapter?.clearImpression()
            // Unless the user or code is scrolling, impressions are cleared and the carousel jumps
            // to list size times 1000: position 3000 for 3 banners, or 0 for an empty list.
            binding.features.bannerList.layoutManager?.scrollToPosition(carousellList.size * 1000)
        }

        binding.features.bannerList.setAutoSlideTime(4)
    }

    /**
     * Handles protection statistics after a line switch or refresh: the same three-part usage sum
     * as in registerObservers, after which the offer pager is refilled without offers waiting for
     * activation.
     */
    private fun onLineDataChanged(result: ResponseResult<OverallStats>?) {
        if (result != null && result.isResponseService()) {
            val overallConsumptionGB = (result.data?.totals?.dataUsed ?: 0L) +
                    (result.data?.totals?.roamingUsed ?: 0L) +
                    (result.data?.totals?.bonusUsed ?: 0L)
            dashboardViewModel.totalTuristimoGiga.value = overallConsumptionGB
            val dataConsumption =
                dashboardViewModel.offers.value?.firstOrNull {
                    it.asPlan()?.let { plan ->
                        plan.isDataOnly.value
                    } == true
                }
            dataConsumption?.consumption?.value = overallConsumptionGB
            dashboardViewModel.offers.value?.let { offers ->
                val offersToShow = offers.filter {
                    it.asPlan()?.option?.let { option ->
                        option.getStatus()
                    } != SubscriptionStatus.WAITING_FOR_ACTIVATION
                }
                offersAdapter?.updateOffers(offersToShow)
            }
        }
    }

    /**
     * Opens an MGM bonus screen on first access, unless credit is available. The first check needs
     * both welcome and referred flags, no invites, no activations and a positive welcome bonus;
     * the second needs the bonus flag, a positive bonus and at least one invite.
     */
    private fun openMgmMgm(mgmStatus: MgmStatus) {
        if (dashboardViewModel.creditAvailable.value == true) {
            return
        }
        if (dashboardViewModel.isWelcomeFirst() && dashboardViewModel.isReferredFirst() &&
            mgmStatus.invitedCount == 0 && mgmStatus.welcomeBonusAmount > 0.0 && mgmStatus.activatedCount == 0
        ) {
            // Clearing the first-time flags before navigating keeps the bonus screen from showing
            // again.
            dashboardViewModel.saveFirstTimeFlags(false, false)
            navigateTo(R.id.to_mgm_bonus_friend)
        }
        // This check runs even after the first navigation above, using the flags as they are now
        // stored.
        if (dashboardViewModel.isBonusMgmFirst() && mgmStatus.bonusAmount > 0.0 && mgmStatus.invitedCount > 0) {
            dashboardViewModel.saveFirstTimeFlags(false, false, false)
            navigateTo(R.id.to_mgm_bonus)
        }
        // News is checked in every case that gets past the credit check.
        openNewsDialog()
    }

    /**
     * Reads and clears the force-refresh flag at once, so the flag belongs to this round of usage
     * data, then waits for the offers-loaded signal and handles it once.
     */
    private fun handleUsageStatistics(insightSummary: SparseArray<TrafficInsight?>) {
        val forceRefresh = dashboardViewModel.isForceRefresh
        dashboardViewModel.isForceRefresh = false
        dashboardViewModel.offersLoadedSignal.observe(viewLifecycleOwner) { unit ->
            if (unit != null) {
                dashboardViewModel.offersLoadedSignal.removeObservers(viewLifecycleOwner)
                loadCredits(forceRefresh)
                // Only the entry at key 0 is used; SparseArray returns null when that key is
                // absent, which takes the else path.
                val trafficInsight = insightSummary[0]

                if (trafficInsight != null) {
                    calculateTrafficType(trafficInsight.total, trafficInsight.available)
                    setupUsageData()
                    // Cluster analytics go out here only if the price has already arrived;
                    // otherwise the priceReceived observer sends them later.
                    if (dashboardViewModel.price.value != null) {
                        Log.e("DEA_ANALYTICS", "On line data")
                        setupAnalyticsClusterData()
                    }
                    lastUpdate = trafficInsight.available
                    dashboardViewModel.refreshMgm(forceRefresh)
                    dashboardViewModel.restart(forceRefresh)
                } else {
                    setupUsageData()
                    pendingRefresh = false
                    logDebug("linedata", "dea_loader")
                    onCallApis()
                }
                // A line switch from the picker is completed here: banners and news are loaded for
                // the new line once its usage is in.
                if (dashboardViewModel.onLineChanged.value == true) {
                    dashboardViewModel.onLineChanged.value = false
                    refreshBanners()
                    openNewsDialog()
                }
            }
        }
    }

    /**
     * Sets the usage tier from total and available data. With total 10 the critical mark is 2.0
     * and the almost mark 5.0: available 0 gives LOW with lowGiga true, 2 gives LOW, 4 gives FEW
     * and 6 gives MANY. If either value is null, the result is MANY.
     */
    private fun calculateTrafficType(totalGB: Long?, availableGB: Long?) {
        var isCriticalGiga = false
        var isAlmostGiga = false
        var isNoGiga = false

        if (totalGB != null && availableGB != null) {
            val criticalThreshold = totalGB.toFloat() * 20f / 100f
            val almostThreshold = totalGB.toFloat() * 50f / 100f
            isCriticalGiga = availableGB.toFloat() <= criticalThreshold
            isAlmostGiga = availableGB.toFloat() <= almostThreshold
            isNoGiga = availableGB == 0L
        }
        // Zero is checked first, so total 0 and available 0 gives LOW with lowGiga true.
        if (isNoGiga) {
            lowGiga = true
            gigaType = StockLevel.LOW
        } else if (isCriticalGiga) {
            lowGiga = false
            gigaType = StockLevel.LOW
        } else if (isAlmostGiga) {
            lowGiga = false
            gigaType = StockLevel.FEW
        } else {
            lowGiga = false
            gigaType = StockLevel.MANY
        }
    }

    /**
     * Computes whether the user may act and whether top-up is allowed. The user is enabled only if
     * the line is not expired, suspended or deactivated and the user is neither fraudulent nor
     * blocked; top-up also needs a line that is not pay-per-use.
     */
    private fun setupUsageData() {
        logDebug("currentLineStatus " + dashboardViewModel.lineStatus.value, "CHECK STATUS")
        val isExpired = dashboardViewModel.lineStatus.isBundleExpired()
        val isSuspended = dashboardViewModel.lineStatus.isSuspended()
        val isDeactivated = dashboardViewModel.lineStatus.isDeactivated()
        val isUserBlocked = dashboardViewModel.isUserBlocked.value ?: false
        val userEnabled = !isExpired && !isSuspended && !isDeactivated && !userFraud && !isUserBlocked
        UiEventState.userEnabled.postValue(userEnabled)
        if (userEnabled &&
            !dashboardViewModel.lineStatus.isPayPerUse() &&
            !dashboardViewModel.lineStatus.isBundleExpired()
        ) {
            dashboardViewModel.canTopUp.value = true
        } else {
            dashboardViewModel.canTopUp.value = false
        }
    }

    /**
     * Describes the screen for the banner request. The aspect ratio is height over width as text:
     * 2400 by 1080 gives 2.2222223.
     */
    private fun getDeviceInformation(): DeviceInformation {
        val defaultDisplay =
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        defaultDisplay.getSize(point)
        val densityDpi = requireContext().resources.displayMetrics.densityDpi
        val displayMetrics = requireContext().resources.displayMetrics
        val height = point.y
        val width = point.x
        val aspectRatio = (displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels).toString()
        return DeviceInformation(height, width, densityDpi, "ANDROID", "PHONE", false, "MODEL", aspectRatio)
    }

    private fun isNotPayPerUse(): Boolean {
        return !dashboardViewModel.lineStatus.isPayPerUse()
    }

    override val screenName: String?
        get() = null

    /**
     * Called when the payment info dialog closes, so that dialog always leads on to the top-up
     * flow.
     */
    override fun onDismiss() {
        openTopUp()
    }

    /**
     * The restart label is the action openShoppingModal passes, so confirming a restart requests
     * that offer's restart; any other action, such as the recharge label of the no-credit dialog,
     * opens top-up.
     */
    override fun onProceed(action: String, itemUUID: String?) {
        if (action.contentEquals(getString(R.string.restart_now_button_text))) {
            onOfferClicked(itemUUID)
        } else {
            findNavController().navigate(R.id.to_top_up_nav)
        }
    }

    override fun onDestroyView() {
        unregisterObservers()
        super.onDestroyView()
    }

    private fun unregisterObservers() {
        dashboardViewModel.lines.removeObservers(viewLifecycleOwner)
        dashboardViewModel.offersLoadedSignal.removeObservers(viewLifecycleOwner)
        dashboardViewModel.onInit.removeObservers(viewLifecycleOwner)
        dashboardViewModel.onBalance.removeObservers(viewLifecycleOwner)
        dashboardViewModel.onLine.removeObservers(viewLifecycleOwner)
        dashboardViewModel.errorState.removeObservers(viewLifecycleOwner)
        dashboardViewModel.priceReceived.removeObservers(viewLifecycleOwner)
        dashboardViewModel.banners.removeObservers(viewLifecycleOwner)
        // Clears errorState, so a stale value is not delivered to the observers of the next view.
        dashboardViewModel.errorState.value = null
    }

    /**
     * Replaces the actionState observer on each resume so only one is attached. A true signal
     * marks a pending refresh and reloads with the cache bypassed.
     */
    override fun onResume() {
        super.onResume()
        UiEventState.actionState.removeObservers(viewLifecycleOwner)
        UiEventState.actionState.observe(viewLifecycleOwner) {
            if (UiEventState.actionState.value == true) {
                pendingRefresh = true
                dashboardViewModel.previousSelectedAccount.value = null
                setLoadingVisible(true)
                refreshData()
            }
        }
        // Animates the container's size changes as cards appear and disappear.
        binding.dashboardContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Requests banners for this device and passes the result to onNewsLoaded; each call adds
     * another observer to whatever LiveData loadDevices returns.
     */
    private fun refreshBanners() {
        dashboardViewModel.loadDevices(getDeviceInformation()).observe(viewLifecycleOwner) { result ->
            onNewsLoaded(result)
        }
    }

    /**
     * Uses the given line, or else the account manager's current line, and does nothing when both
     * are null.
     */
    private fun openNewsDialog(line: Line? = null) {
        val value = dashboardViewModel.accountManager.currentLine.value
        val currentLine = line ?: value
        if (currentLine != null) {
            NewsDialogManager.observeNews(currentLine.id, this)
        }
    }

    /**
     * Called when a loading step finishes. The loader closes only when no refresh is pending and
     * no action signal is set; the first close also asks the activity to show the store review.
     */
    private fun onCallApis() {
        swipeRefresh.isRefreshing = false
        if (!pendingRefresh && UiEventState.actionState.value != true) {
            setLoadingVisible(false)
            if (!initialized) {
                initialized = true
                (activity as AppCompatActivity?)?.let { dashboardViewModel.openStoreReview(it) }
            }
        }
    }

    /**
     * Always resets actionState to false. Only an explicit false dashboardLoaded takes the lighter
     * path of reloading balance, restart and MGM data. Null, as on the first call, or true takes
     * the full path: forced refresh, cleared slots and restart result, and line activation.
     * Banners reload either way and dashboardLoaded ends true.
     */
    private fun refreshData(invalidateCache: Boolean = true) {
        dashboardViewModel.onChangingLine.value = false
        UiEventState.actionState.value = false
        if (UiEventState.dashboardLoaded.value != null && UiEventState.dashboardLoaded.value != true) {
            dashboardViewModel.loadBalance(invalidateCache)
            dashboardViewModel.restart(invalidateCache)
            dashboardViewModel.refreshMgm(invalidateCache)
            veryProtettiViewModel.getOverallStats(PeriodType.MONTH).observe(viewLifecycleOwner) { result ->
                onLineDataChanged(result)
            }
        } else {
            dashboardViewModel.isForceRefresh = true
            dashboardViewModel.offerSlots.value = null
            dashboardViewModel.restartResult.value = null
            dashboardViewModel.activateLine()
            veryProtettiViewModel.getOverallStats(PeriodType.MONTH).observe(viewLifecycleOwner) { result ->
                onLineDataChanged(result)
            }
        }
        refreshBanners()
        UiEventState.dashboardLoaded.value = true
    }

    /**
     * An empty list is ignored, so previous lines stay. Otherwise the local copy is replaced, the
     * first line becomes the alias if none is set, and single-line mode means exactly one line.
     */
    private fun onLinesChanged(lines : List<Line>) {
        if (lines.isNotEmpty()) {
            this.lines.clear()
            this.lines.addAll(lines)
            try {
                if (lines.isNotEmpty() && dashboardViewModel.lineAlias.value.orEmpty()
                        .isEmpty()
                ) {
                    dashboardViewModel.lineAlias.value = lines[0].id
                }
            } catch (e: Throwable) {
                logDebug(e.message.orEmpty())
            }
            dashboardViewModel.isSingleLine.value = !(lines.size > 1)
        }
    }

    /**
     * Builds the line picker below the current line. The current alias is left out of the list,
     * and the manage-lines row opens line management with the PIN fields preset to the MSISDN.
     */
    private fun showSelectLinePopup(view: View) {
        UiEventState.actionState.value = false
        val marginStart = resources.displayMetrics.density * 45
        val marginEnd = resources.displayMetrics.density * 45
        val itemPadding = resources.displayMetrics.density * 10
        val topOffset = resources.displayMetrics.density * 5
        val extraHeight = resources.displayMetrics.density * 40
        val systemService =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val popupViewTemplate =
            systemService?.inflate(R.layout.select_line_popup_layout, view as ViewGroup, false)

        val listLines = popupViewTemplate?.findViewById<ListView>(R.id.list_lines)
        popupViewTemplate!!.findViewById<LinearLayout>(R.id.layout_manage_lines)
            .setOnClickListener {
                popWindow.dismiss()

                setLoadingVisible(true)
                dashboardViewModel.newPin.value = dashboardViewModel.getMsisdn()
                dashboardViewModel.confirmPin.value = dashboardViewModel.getMsisdn()
                dashboardViewModel.updatePinMatch()
                dashboardViewModel.canRefresh.value = false
                navigateTo(R.id.to_manage_lines)
            }

        screenHeight =
            DisplayHelper.getScreenHeight(requireContext())
        val screenWidth =
            DisplayHelper.getScreenWidth(requireContext())

        val visibleLines: MutableList<Line> = mutableListOf()
        for (line in lines) {
            if (dashboardViewModel.lineAlias.value != null &&
                line.id.contentEquals(dashboardViewModel.lineAlias.value)
            ) {
                continue
            }
            visibleLines.add(line)
        }

        // The list callbacks refer to popWindow, which is assigned just below; they can only run
        // after the popup is shown, by which time it is set.
        setupLinesList(listLines!!, visibleLines)

        val location = IntArray(2).also { layoutCurrentLine.getLocationOnScreen(it) }

        popWindow = PopupWindow(
            popupViewTemplate,
            screenWidth - marginStart.toInt() - marginEnd.toInt(),
            screenHeight - 800,
            true
        )
        listLines.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )

        // The height scales with the line count: density 3, measured height 150 and 2 lines give
        // (150 + 30) × 2 + 120 = 480 pixels.
        popWindow.height = ((listLines.measuredHeight + itemPadding.toInt()) * visibleLines.size) + extraHeight.toInt()

        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true
        popWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_popup_select_line
            )
        )
        popWindow.elevation = 20f
        // Shown under the current line with a 5 dp gap; with Gravity.TOP the offset is measured
        // from the top of the window.
        popWindow.showAtLocation(view, Gravity.TOP, 0, location[1] + layoutCurrentLine.height + topOffset.toInt())
    }

    /**
     * Builds the multi-SIM popup, which holds a single entry leading to the enrichment logout. It
     * has the same width and position as the line picker, and its height is that entry's measured
     * height plus 10 dp.
     */
    private fun showSelectLineEnrichmentPopup(view: View) {
        UiEventState.actionState.value = false
        val marginStart = resources.displayMetrics.density * 45
        val marginEnd = resources.displayMetrics.density * 45
        val topOffset = resources.displayMetrics.density * 5
        val bottomPadding = resources.displayMetrics.density * 10
        val systemService =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val popupViewTemplate =
            systemService?.inflate(R.layout.select_line_enrichment_popup_layout, view as ViewGroup, false)

        val linearLayoutEnrichment =
            popupViewTemplate!!.findViewById<LinearLayout>(R.id.layout_manage_lines_enrichment)

        linearLayoutEnrichment.setOnClickListener {
            popWindow.dismiss()
            navigateTo(R.id.to_enrichment_logout)
        }

        screenHeight =
            DisplayHelper.getScreenHeight(requireContext())
        val screenWidth =
            DisplayHelper.getScreenWidth(requireContext())

        val location = IntArray(2).also { layoutCurrentLine.getLocationOnScreen(it) }

        popWindow = PopupWindow(
            popupViewTemplate,
            screenWidth - marginStart.toInt() - marginEnd.toInt(),
            screenHeight - 800,
            true
        )
        linearLayoutEnrichment.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )

        popWindow.height = linearLayoutEnrichment.measuredHeight + bottomPadding.toInt()

        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true
        popWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_popup_select_line
            )
        )
        popWindow.elevation = 20f

        popWindow.showAtLocation(view, Gravity.TOP, 0, location[1] + layoutCurrentLine.height + topOffset.toInt())
    }

    companion object {
        /**
         * Static, so impression keys outlive the fragment and are shared by every instance in the
         * process; this file only adds to it and checks it.
         */
        @JvmField
        var shownImpressions: HashSet<String> = HashSet()
    }
}
