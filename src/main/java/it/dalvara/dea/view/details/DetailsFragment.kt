/*
 * Shows a line's offer details. It inflates a data-bound layout backed by one fragment-scoped and
 * four activity-scoped view models, and wires click handlers that navigate, track analytics or
 * open web pages. It enables one of two button groups based on line flags. The displayed price is
 * the dashboard price minus the discount, rounded to cents and split into a large and a small
 * part. The refresh action runs a chained MNP check: line details first, then, if inactive, an
 * eligibility request before navigating. setupListeners must run before observeViewModels, because
 * the price observers write to views that setupListeners assigns.
 */
package it.dalvara.dea.view.details

import analytics.AnalyticsEvents
import analytics.TrackingKeys
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.inject.BaseFragment
import app.binding.setFormattedHtmlText
import app.databinding.OfferChangeBinding
import dialogs.TitledMessageDialog
import app.mnp2.MnpCheckEligibilityRequest
import app.util.TextFormatter
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.openLink
import app.helpers.setInvisible
import app.helpers.setVisibleOrGone
import app.helpers.show
import helpers.showDefaultDialog
import helpers.showMessageDialog
import app.helpers.splitDecimal
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.mnp.MnpViewModel
import it.dalvara.dea.view.offer.change.TalbeBexViewModel
import it.dalvara.dea.view.traffic.TrafficViewModel
import it.dalvara.dea.widget.NavigationButton
import java.math.BigDecimal
import java.math.RoundingMode
import app.auth.ChangeObserver
import app.dashboard2.OfferBuilder
import app.error2.ResponseResult
import app.changeorder.MnpStatusCheckResponse
import app.subscription.SubscriptionChecker
import app.inject.Destination
import navigation.navigate
import app.subscription.SubscriptionChecker.isBundleExpired
import app.plan.usage.SubscriptionUsage.collectDetails

/**
 * createContentView builds the view and wires it; onViewCreated then syncs cached usage and starts
 * reloads, so both work on the same view model state in that order.
 */
class DetailsFragment : BaseFragment() {
    companion object {
        /**
         * Bundle key passed as true when the eligibility result navigates to operator selection.
         */
        private const val BKEY_FROM_DETAIL = "fromDetail"
        /**
         * When the eligibility check returns this error label, the user goes to the status screen
         * with submission enabled instead of seeing an error dialog.
         */
        private const val SOLICITATION_ALREADY_SENT_LABEL = "MNP-ERR-02"
    }

    /**
     * These four are assigned from the binding in setupListeners; reading any of them before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var priceBig: TextView
    lateinit var priceSmall: TextView
    lateinit var subtext: TextView
    lateinit var oblTvOfferAmount: TextView

    /**
     * Scoped to this fragment, unlike the four below, which are shared with the hosting activity
     * and its other screens, so their state persists across visits.
     */
    val detailsViewModel: DetailsViewModel by viewModels()
    val dashboardViewModel: DashboardViewModel by activityViewModels()
    val talbeBexViewModel: TalbeBexViewModel by activityViewModels()
    val mnpViewModel: MnpViewModel by activityViewModels()
    val trafficViewModel: TrafficViewModel by activityViewModels()
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The MNP model is activity-scoped, so error, progress and operator selection left by an
        // earlier flow are cleared before this screen uses it.
        mnpViewModel.hasError.value = false
        mnpViewModel.errorMessage.value = ""
        mnpViewModel.submitInProgress.value = false
        mnpViewModel.selectedOperator.value = null
        // Copies the MGM status's active flag; it is null when no status has loaded yet.
        detailsViewModel.hasError.value = dashboardViewModel.mgmStatus.value?.active
        setBottomBarVisible(true)
        setNavAction(Destination.HOME)
        setTitle(getString(R.string.detail_section_title))
        val binding = DataBindingUtil.inflate<OfferChangeBinding>(
            inflater,
            R.layout.details_fragment,
            container,
            false
        )
        binding.detailsViewModel = detailsViewModel
        binding.dashboardViewModel = dashboardViewModel
        binding.talbeBexViewModel = talbeBexViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Must come before observeViewModels, because the price observer may fire at once and
        // writes to the text views that setupListeners assigns.
        setupListeners(binding)
        observeViewModels()
        trackScreenView("offerta")

        return binding.root
    }

    /**
     * Toggles all three price views together: setInvisible hides them and show reverses it.
     */
    fun setPriceVisible(visible: Boolean) = if (visible) {
        show(priceBig)
        show(priceSmall)
        show(subtext)
    } else {
        setInvisible(priceBig)
        setInvisible(priceSmall)
        setInvisible(subtext)
    }

    fun requestMnpStatus() {
        // Uses the current line alias; handleMnpOperatorResult handles the result.
        val req = MnpCheckEligibilityRequest(dashboardViewModel.lineAlias.value)
        detailsViewModel.checkMnpEligibility(req).observe(this, this::handleMnpOperatorResult)
    }

    private fun handleMnpOperatorResult(result: ResponseResult<*>?) {
        // Null results are ignored; any non-null result hides the loading indicator that
        // observeMnpStatus turned on.
        result?.let { res ->
            setLoadingVisible(false)
            when {
                isResponseService(res) -> {
                    (mnpViewModel.offers as MutableLiveData<Any?>).value = res.data
                    val bundle = Bundle()
                    bundle.putBoolean(BKEY_FROM_DETAIL, true)
                    navigateTo(R.id.to_mnp_select_operator, bundle)
                }
                isErrorResponse(res) -> {
                    // The nullable equals returns false when the error or its label is null, so
                    // those cases fall to the dialog branch; only the exact label MNP-ERR-02 goes
                    // to the status screen.
                    if (res.error?.label.equals(SOLICITATION_ALREADY_SENT_LABEL)) {
                        mnpViewModel.canSubmit.value = true
                        navigate(R.id.to_mnp_status_fragment)
                    } else {
                        showMessageDialog(
                            activity,
                            childFragmentManager,
                            R.string.recovery_password_failed
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Starts the refresh chain; the loading indicator stays on until one of the handlers below
     * hides it.
     */
    fun observeMnpStatus() {
        setLoadingVisible(true)

        detailsViewModel.getLineDetails().observe(this, this::handleMnpStatusResult)
    }

    private fun handleMnpStatusResult(result: ResponseResult<*>?) {
        result?.let { res ->
            when {
                isResponseService(res) -> {
                    // A null body is treated like an active status: null == false is false, so the
                    // else branch runs with every copied field null.
                    val response = res.data as MnpStatusCheckResponse?
                    if (response?.active == false) {
                        // For an inactive status, loading stays on and the eligibility request
                        // continues the chain.
                        mnpViewModel.confirmationCode.value = dashboardViewModel.lineAlias.value
                        requestMnpStatus()
                    } else {
                        setLoadingVisible(false)
                        // The field mapping is positional: cut-off status and due date go to
                        // step3Status and requestId, and credit status and due date go to
                        // step1Status and step2Status.
                        mnpViewModel.step3Status.value = response?.cutOff?.status
                        mnpViewModel.requestId.value = response?.cutOff?.dueDate
                        mnpViewModel.step1Status.value = response?.credit?.status
                        mnpViewModel.step2Status.value = response?.credit?.dueDate
                        mnpViewModel.confirmationCode.value = dashboardViewModel.lineAlias.value
                        // Submission is disabled when the status comes from this check, unlike the
                        // already-sent error path, which enables it.
                        mnpViewModel.canSubmit.value = false
                        navigate(R.id.to_mnp_status_fragment)
                    }
                }
                isErrorResponse(res) -> {
                    setLoadingVisible(false)
                    showMessageDialog(
                        activity,
                        childFragmentManager,
                        R.string.recovery_password_failed
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Loading is shown here but never hidden by this method; the destination screens follow it.
     */
    fun startTalbeBex() {
        setLoadingVisible(true)
        if (!isBundleActive()) {
            navigate(R.id.change_offer_fragment)
        } else {
            // Starts the add-on status load, then waits for the first non-null offer choice.
            talbeBexViewModel.observeAddOnStatus()
            talbeBexViewModel.getOfferStatusLiveData().observe(viewLifecycleOwner) {
                it?.let { choice ->
                    talbeBexViewModel.getOfferStatusLiveData().removeObservers(viewLifecycleOwner)
                    when (choice) {
                        OfferBuilder.OfferChoice.CHANGE_OFFER -> navigate(
                            R.id.change_offer_fragment
                        )
                        OfferBuilder.OfferChoice.NO_OFFER -> navigate(
                            R.id.to_change_offer_no_new_offer_fragment
                        )
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * True unless the isBundleExpired extension reports the line status as expired.
     */
    fun isBundleActive(): Boolean {
        return dashboardViewModel.lineStatus.isBundleExpired().not()
    }

    /**
     * Disabled buttons are dimmed to alpha 0.2; enabled ones are restored to 1.
     */
    fun setButtonEnabled(enable: Boolean, button: NavigationButton) {
        button.isEnabled = enable
        if (button.isEnabled) {
            button.alpha = 1f
        } else {
            button.alpha = .2f
        }
    }

    fun setupListeners(binding: OfferChangeBinding) {
        // The add-on card is shown only when the offers yield at least one detail slot; null and
        // empty both hide it.
        val slots = dashboardViewModel.offers.collectDetails()

        if (slots.isNullOrEmpty()) binding.addOnCard.visibility = View.GONE
        else binding.addOnCard.visibility = View.VISIBLE

        binding.addOnCard.setOnClickListener(this::onAddOnClick)
        binding.actions.blockButton.setOnClickListener(this::onBlockClick)
        binding.actions.blockSecondaryButton.setOnClickListener(this::onBlockSecondaryClick)
        setVisibleOrGone(binding.securityButton, true)
        binding.securityButton.setOnClickListener(this::onSecurityClick)
        binding.infoRow.smsInfoButton.setOnClickListener(this::onSmsInfoClick)
        priceBig = binding.priceInfo.bigPrice
        priceSmall = binding.priceInfo.smallPrice
        subtext = binding.priceInfo.subtextView
        oblTvOfferAmount = binding.priceInfo.offerAmountView
        binding.actions.faqButton.setOnClickListener(this::onFaqClick)
        binding.actions.abroadButton.setOnClickListener(this::onAbroadClick)
        binding.actions.jalsaLiaButton.setOnClickListener(this::onJalsaLiaClick)
        binding.actions.jalsaLiaSecondaryButton.setOnClickListener(this::onJalsaLiaSecondaryClick)
        binding.actions.creditButton.setOnClickListener(this::onCreditClick)
        binding.actions.creditSecondaryButton.setOnClickListener(this::onCreditSecondaryClick)
        binding.actions.talbeBexButton.setOnClickListener(this::onTalbeBexClick)
        binding.actions.refreshButton.setOnClickListener(this::onRefreshClick)
        binding.actions.mgmButton.setOnClickListener(this::onMgmClick)
        binding.actions.mgmSecondaryButton.setOnClickListener(this::onMgmSecondaryClick)
        binding.actions.trafficButton.setOnClickListener(this::onTrafficClick)
        binding.actions.trafficSecondaryButton.setOnClickListener(this::onTrafficSecondaryClick)
        binding.infoRow.roamingInfoButton.setOnClickListener(this::onRoamingInfoClick)
        binding.infoRow.roamingInfoCheckedButton.setOnClickListener(this::onRoamingInfoCheckedClick)
        binding.homeButton.setOnClickListener(this::onHomeClick)
        binding.buyDeviceButton.setOnClickListener(this::onBuyDeviceClick)
        // If lineCheck is true, the two shared buttons plus one group of four are disabled;
        // otherwise they are enabled. supportedFlag picks the group: true means mgm,
        // trafficSecondary, faq and block, otherwise mgmSecondary, traffic, abroad and
        // blockSecondary. The group not picked keeps its layout state.
        if (dashboardViewModel.lineCheck.value == true) {
            setButtonEnabled(false, binding.actions.talbeBexButton)
            setButtonEnabled(false, binding.actions.refreshButton)
            if (detailsViewModel.supportedFlag.value == true) {
                setButtonEnabled(false, binding.actions.mgmButton)
                setButtonEnabled(false, binding.actions.trafficSecondaryButton)
                setButtonEnabled(false, binding.actions.faqButton)
                setButtonEnabled(false, binding.actions.blockButton)
            } else {
                setButtonEnabled(false, binding.actions.mgmSecondaryButton)
                setButtonEnabled(false, binding.actions.trafficButton)
                setButtonEnabled(false, binding.actions.abroadButton)
                setButtonEnabled(false, binding.actions.blockSecondaryButton)
            }
        } else {
            setButtonEnabled(true, binding.actions.talbeBexButton)
            setButtonEnabled(true, binding.actions.refreshButton)
            if (detailsViewModel.supportedFlag.value!!) {
                setButtonEnabled(true, binding.actions.mgmButton)
                setButtonEnabled(true, binding.actions.trafficSecondaryButton)
                setButtonEnabled(true, binding.actions.faqButton)
                setButtonEnabled(true, binding.actions.blockButton)
            } else {
                setButtonEnabled(true, binding.actions.mgmSecondaryButton)
                setButtonEnabled(true, binding.actions.trafficButton)
                setButtonEnabled(true, binding.actions.abroadButton)
                setButtonEnabled(true, binding.actions.blockSecondaryButton)
            }
        }
        // The price stays hidden until updatePriceDifference receives a non-null discount.
        setPriceVisible(false)
    }

    private fun onDialogFlagChanged(flag: Boolean?) {
        // Only a false flag opens the default dialog; true does nothing.
        if (flag!!.not()) {
            showDefaultDialog(activity, childFragmentManager)
        }
    }

    private fun onAddOnClick(view: View) {
        navigate(R.id.to_offerAddOnDetailsFragment)
    }

    private fun onCreditClick(view: View) {
        navigate(R.id.to_credit_fragment)
    }

    private fun onCreditSecondaryClick(view: View) {
        navigate(R.id.to_credit_fragment)
    }

    private fun onTalbeBexClick(view: View) {
        startTalbeBex()
    }

    private fun onBlockClick(view: View) {
        navigate(R.id.to_block_fragment)
    }

    private fun onHomeClick(view: View) {
        openLink(
            this,
            "https://carrier.example"
        )
    }

    private fun onBlockSecondaryClick(view: View) {
        navigate(R.id.to_block_fragment)
    }

    private fun onSmsInfoClick(view: View) {
        // The dialog has an empty title; the tag identifies it within the child fragment manager.
        TitledMessageDialog.newInstance(
            "",
            getString(R.string.minuti_sms_consumo_dialog),
            getString(R.string.lbl_chiudi)
        )
            .show(childFragmentManager, "dataOnlyDialog")
    }

    private fun onFaqClick(view: View) {
        openLink(
            this,
            "https://carrier.example/faqesteroapp/"
        )
    }

    private fun onAbroadClick(view: View) {
        navigate(R.id.to_abroad)
    }

    private fun onSecurityClick(view: View) {
        trackScreenView("offerta_card_security_scopri_di_piu")
        // Compares the status value directly against BUNDLE_EXPIRED, so only that exact status
        // shows the renewal message and every other status proceeds.
        if (dashboardViewModel.lineStatus.value == SubscriptionChecker.SubscriptionStatus.BUNDLE_EXPIRED) {
            val bundle = Bundle()
            bundle.putString(
                "TITLE_KEY",
                "Per visualizzare questa sezione rinnova la tua offerta"
            )
            bundle.putString(
                "MESSAGE_KEY",
                "Effettua una ricarica che copre almeno il costo di rinnovo mensile. \n" +
                    "Potrai scoprire le offerte e le opzioni a te dedicate."
            )
            // The title and message strings reach the error screen under TITLE_KEY and
            // MESSAGE_KEY.
            navigateTo(R.id.to_very_wrong, bundle)
        } else {
            // Loading is left visible for the destination screen.
            setLoadingVisible(true)
            navigate(R.id.to_active_very_protetti)
        }
    }

    private fun onJalsaLiaClick(view: View) {
        navigate(
            R.id.to_jalsaLiaFragment
        )
    }

    private fun onJalsaLiaSecondaryClick(view: View) {
        navigate(R.id.to_jalsaLiaFragment)
    }

    private fun onRefreshClick(view: View) {
        // Does nothing without a line alias; otherwise it detaches this fragment's observers from
        // the two MNP loads and restarts the status chain.
        dashboardViewModel.lineAlias.value?.let {
            mnpViewModel.loadOffers().removeObservers(this)
            mnpViewModel.loadPortingDetails().removeObservers(this)
            observeMnpStatus()
        }
    }

    /**
     * The primary and secondary variants track and navigate the same way; setupListeners decides
     * which of the pair is enabled.
     */
    private fun onMgmClick(view: View) {
        trackContentEvent(
            TrackingKeys.PORTAT_ALT,
            TrackingKeys.OFFER,
            TrackingKeys.PORTA_AFRIEND_OFFER
        )
        navigate(R.id.to_mgm_fragment)
    }

    private fun onMgmSecondaryClick(view: View) {
        trackContentEvent(
            TrackingKeys.PORTAT_ALT,
            TrackingKeys.OFFER,
            TrackingKeys.PORTA_AFRIEND_OFFER
        )
        navigate(R.id.to_mgm_fragment)
    }

    private fun onTrafficClick(view: View) {
        // The traffic model is shared with the activity, so it is reset before the traffic screen
        // opens.
        trafficViewModel.reset()
        navigate(R.id.to_traffic_fragment)
    }

    private fun onTrafficSecondaryClick(view: View) {
        trafficViewModel.reset()
        navigate(R.id.to_traffic_fragment)
    }

    private fun onRoamingInfoClick(view: View) {
        // Tracks every tap, but navigates only while the bundle is not expired.
        trackContentEvent(
            "select_content",
            "offerta",
            "info dati in europa"
        )
        if (dashboardViewModel.lineStatus.isBundleExpired().not()) {
            navigate(R.id.to_dashboard_roaming_fragment)
        }
    }

    private fun onRoamingInfoCheckedClick(view: View) {
        // Unlike onRoamingInfoClick, this tracks only when navigation happens.
        if (dashboardViewModel.lineStatus.isBundleExpired().not()) {
            navigate(R.id.to_dashboard_roaming_fragment)
            trackContentEvent(
                AnalyticsEvents.SELECT_CONTENT,
                TrackingKeys.OFFER,
                "info dati in europa"
            )
        }
    }

    private fun onBuyDeviceClick(view: View) {
        trackContentEvent(
            "select_content",
            "offerta",
            "acquista smartphone"
        )
        openLink(
            this,
            "https://carrier.example/buydevice?" +
                "utm_source=acquisition_app&" +
                "utm_medium=offer_app&" +
                "utm_campaign=buy_smartphone_app"
        )
    }

    private fun updateOfferAmount(fixedAmount: Double?) {
        fixedAmount?.let {
            // Formats with Double.toString and swaps in a comma: 10.5 becomes 10,5 € and 10.0
            // becomes 10,0 €.
            oblTvOfferAmount.text = it.toString().replace(".", ",") + " €"

            // Each price emission re-subscribes to the discount, so older observers are removed
            // first; otherwise one update per past emission would run.
            dashboardViewModel.discount.removeObservers(viewLifecycleOwner)
            dashboardViewModel.discount.observe(viewLifecycleOwner) { discount ->
                updatePriceDifference(discount)
            }
        } ?: run {
            // A null price hides the price views.
            setPriceVisible(false)
        }
    }

    private fun updatePriceDifference(discount: Double?) {
        // A null discount hides the price; a null price makes the shown value 0.
        discount?.let { disc ->
            val price = dashboardViewModel.price.value?.let { price ->
                val diff = price - disc
                diff
            } ?: kotlin.run { 0.0 }

            // Example: a price of 12.99 minus a discount of 3.0 gives a double near 9.99.
            // BigDecimal keeps its exact binary value, and scale 2 with HALF_EVEN yields 9.99
            // before splitDecimal splits it for the two text views.
            val priceAsBigDecimal = BigDecimal(price)
            val scaled = priceAsBigDecimal.setScale(2, RoundingMode.HALF_EVEN)
            val priceAsNumber = scaled.toDouble()
            val priceSplit = priceAsNumber.splitDecimal()

            // The first part goes to the large text; the second is formatted into the euro
            // template for the small text.
            priceBig.text = priceSplit.first

            setFormattedHtmlText(
                priceSmall,
                getString(R.string.price_decimal_part_with_euro),
                TextFormatter.formatSubtext(priceSplit.second)
            )

            setPriceVisible(true)
        } ?: run {
            setPriceVisible(false)
        }
    }

    override val screenName: String?
        get() = TrackingKeys.OFFER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after createContentView, so the sync reads the cached offer slots before the line
        // reload and the non-invalidating offer update start.
        syncSubscriptionData()

        detailsViewModel.reloadLine()
        dashboardViewModel.updateOffers(invalidateCache = false)
    }

    fun syncSubscriptionData() {
        // The catch does nothing, so any exception here skips the remaining writes, including the
        // loading flag.
        try {
            // Slot 0 is read as national and slot 1 as roaming; a null slot collection gives null
            // totals.
            val national = dashboardViewModel.offerSlots.value?.get(0)?.total
            val roaming = dashboardViewModel.offerSlots.value?.get(1)?.total
            // Se sono diversi da zero forzo l'update
            if (national != 0L) {
                val cached = detailsViewModel.nationalUsage.value
                // Only a cached value of exactly 0 is overwritten; a null cache or any non-zero
                // value is kept. A null total also passes the check above, so a null national
                // total with a cached 0 writes null.
                if (cached != null && cached == 0L) {
                    detailsViewModel.nationalUsage.value = national
                }
            }
            if (roaming != 0L) {
                val cached = detailsViewModel.roamingUsage.value
                if (cached != null && cached == 0L) {
                    detailsViewModel.roamingUsage.value = roaming
                }
            }
            // Loading mirrors whether the dashboard reports the contract as active.
            detailsViewModel.loading.value = dashboardViewModel.contractActive.value
        } catch (e: Exception) {

        }
    }

    @SuppressLint("SetTextI18n")
    fun observeViewModels() {
        // Dashboard view models outlive this view; the price is observed with the view as owner
        // and the others with the fragment as owner.
        // Observers from an earlier createView are removed here so callbacks do not stack.
        dashboardViewModel.onLine.removeObservers(this)
        dashboardViewModel.offersLoadedSignal.removeObservers(this)
        // lines, dismissEvent and onLine each get a ChangeObserver; this fragment does not read
        // their values itself.
        detailsViewModel.lines.observe(this, ChangeObserver())
        detailsViewModel.dismissEvent.observe(this, ChangeObserver())
        // Observed with the view as owner, so it stops with the view; each value runs
        // updateOfferAmount, which attaches the discount observer.
        dashboardViewModel.price.observe(viewLifecycleOwner) { updateOfferAmount(it) }
        dashboardViewModel.onLine.observe(this, ChangeObserver())
        dashboardViewModel.offersLoadedSignal.clear()
        dashboardViewModel.offersLoadedSignal.observe(this) { onDialogFlagChanged(it) }
    }
}
