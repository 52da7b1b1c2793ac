/*
 * Runs the home top-up screen: the user picks a mobile line, chooses an amount on a timeline
 * slider, and then starts a one-off top-up or the auto top-up flow. All state is shared through
 * the activity-scoped TopUpViewModel. createContentView inflates the binding and then calls
 * bindViews before observeViewModel, because the observers write into the views that bindViews
 * assigns. Amount options come in as AmountOption objects and are turned into labels. A chosen
 * label is matched back by index and posted as the selected AmountOption. Two PSD2 results must
 * both arrive before the continue and manage buttons get their click handlers. The spinner is
 * hidden only once those results and operationSucceeded are all non-null.
 */
package it.dalvara.dea.view.topup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import analytics.AnalyticsEvents
import analytics.TrackingKeys
import app.customer.Line
import app.databinding.TopUpBinding3 as HomeTopUpFragmentBinding
import it.dalvara.dea.view.topup.topupdialogs.AutoTopUpDialog
import it.dalvara.dea.view.topup.topupdialogs.AutoTopUpInfoDialog
import app.topup.dialog.EmailDialog
import it.dalvara.dea.view.topup.topupdialogs.TopUpRegisteredPaymentsDialog as TopUpPaymentMethodsDialog
import display.DisplayHelper
import app.util.TextFormatter
import app.helpers.hide
import app.helpers.setInvisible
import app.helpers.show
import app.helpers.showGenericErrorDialog
import it.ixretro.android.view.speedometer.TimelineView
import it.very.mobile.R
import app.inject.Destination
import app.auth.ChangeObserver
import app.model4.AmountOption
import app.hilt.topup.EditLineDialog
import app.hilt.topup.DoneCallback as EmailDialogCallback
import app.hilt.topup.HomeTopUpHiltFragment
import app.hilt.topup.SmartAction
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Handles three callbacks: the end of a timeline drag sets the amount, line dialog events switch
 * the active line, and the done callback opens the email dialog.
 */
class HomeTopUpFragment : HomeTopUpHiltFragment(), TimelineView.TimelineViewListener, EditLineDialog.LineSelectionListener, EmailDialogCallback {

    /* VIEW MODEL */
    private val viewModel by activityViewModels<TopUpViewModel>()

    /* UIK */
    private lateinit var imgSelector: ImageView
    private lateinit var selector: LinearLayout
    private lateinit var layoutLabelSmart: LinearLayout
    lateinit var topupContinueButton: Button
    private lateinit var btnAutotopup: Button
    private lateinit var txtManageAutotopUp: TextView
    private lateinit var btnCashRecharge: AppCompatTextView
    private lateinit var barTagli: TimelineView

    /* DATA */
    var mLines: List<Line> = emptyList()
    /**
     * Assigned only in onLineSelected, so reading it before a line has been picked from the list
     * throws, because it is lateinit.
     */
    lateinit var selectedLine: Line
    /**
     * Set from the navigation arguments together with fromNews. onBackPressed uses both to choose
     * the toolbar back behaviour.
     */
    private var fromCarousel = false
    private var fromNews = false
    /**
     * Holds a label such as "10€". An empty string means nothing is selected, and
     * applyAmountSelection then does nothing.
     */
    private var selectedAmount = ""
    /**
     * The entry the line dialog shows as current. It is cleared when a line is picked from the
     * list and set to the number when one is typed.
     */
    private var selectedItem = ""
    /**
     * Built in the same order as creditCardAmounts, so an index into this list also picks the
     * matching AmountOption.
     */
    private lateinit var amounts: List<String>

    // Top up PSD2
    private lateinit var pricesPSD2: LiveData<Boolean?>
    /**
     * Null until the first prices result arrives. Set back to null once isReady reports true.
     */
    private var pricesPsd2Loaded: Boolean? = null
    private lateinit var paymentMethodsPSD2: LiveData<Boolean?>
    private var paymentMethodsPsd2Loaded: Boolean? = null

    /* IMPLEMENTED METHODS BY CUSTOM CLASSES */
    override fun onFinishDragging(position: Int, value: String) = setAmount(value)

    /**
     * operationSucceeded is set to null before observeOnce is attached. The helper skips null, so
     * the old value is not taken as a result, and the spinner stays until loadLineDetails posts a
     * new outcome.
     */
    override fun onLineSelected(line: Line) {
        setLoadingVisible(true)
        viewModel.selectedLineNumber.value = line.id
        viewModel.formattedLineNumber.value = TextFormatter.instance.formatPhoneNumber(line.id)

        imgSelector.setImageResource(R.mipmap.ic_down_small)
        selectedItem = ""

        viewModel.cardRegistered.value = false
        viewModel.operationSucceeded.value = null
        viewModel.hasPaymentMethods.value = false

        updateAutotopupUi(false, false)
        viewModel.operationSucceeded.observeOnce(this) {
            if (it != null) {
                setLoadingVisible(false)
            }
        }
        layoutLabelSmart.visibility = View.GONE

        viewModel.loadLineDetails(line.id, line.id)
        selectedLine = line
    }

    /**
     * A typed number only resets the payment flags and the auto top-up UI. Unlike onLineSelected,
     * it loads no line details and shows no spinner.
     */
    override fun onNumberConfirmed(line: String) {
        viewModel.operationSucceeded.value = null
        viewModel.hasPaymentMethods.value = false
        viewModel.cardRegistered.value = false

        updateAutotopupUi(false, false)
        viewModel.selectedLineNumber.value = line
        viewModel.formattedLineNumber.value = TextFormatter.instance.formatPhoneNumber(line)

        imgSelector.setImageResource(R.mipmap.ic_edit_idle)
        selectedItem = line
    }

    /**
     * The email dialog gets this fragment as its target, so its result can be sent back here.
     */
    override fun onDone() {
        val dialog = EmailDialog.newInstance()
        dialog.setTargetFragment(this, 0)
        dialog.show(parentFragmentManager, "PSD2EmailDialog")
    }

    /* LIFECYCLE COMPONENTS */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before onBackPressed below, which reads the flags it sets.
        readArguments()

        // The spinner shows only when the view model has no ready data. isReady or the line-detail
        // observer hides it later.
        setLoadingVisible(!viewModel.isDataReady())
        viewModel.resetState()

        setTitle(getString(R.string.home_top_up_section_title))

        setBottomBarVisible(true)
        onBackPressed()
        setNavAction(Destination.BACK)

        val binding = DataBindingUtil.inflate<HomeTopUpFragmentBinding>(inflater, R.layout.home_top_up_fragment, container, false)
        binding.setViewModel(viewModel)
        // Bound to this fragment view's lifecycle, not that of the activity-scoped view model.
        binding.lifecycleOwner = viewLifecycleOwner

        // Small or low-density screens
        val densityDpi = DisplayHelper.getDensityDpi(requireActivity())
        // Worked example: a 720x1280 screen at 320 dpi gives 2.25 by 4.0 inches, a diagonal of
        // about 4.59, which is below 5.2, so terms are pre-accepted. postValue delivers the value
        // later on the main thread.
        if (screenDiagonalInches() < 5.2 || densityDpi < 321) {
            viewModel.acceptedTerms.postValue(true)
        }

        bindViews(binding)
        observeViewModel()

        return binding.root
    }

    /* VIEWS LISTENERS (X apply-oneliner) */
    private fun bindViews(binding: HomeTopUpFragmentBinding) {
        topupContinueButton = binding.actionButton
        barTagli = binding.timelineView
        btnCashRecharge = binding.labelView

        // Starts empty so the arrow handlers do nothing until creditCardAmounts arrives.
        amounts = ArrayList()
        barTagli.setValues(amounts)
        barTagli.setTimelineViewListener(this)

        btnCashRecharge.setOnClickListener {
            trackContentEvent(AnalyticsEvents.selectContentEvent, TrackingKeys.cashierTopUp, TrackingKeys.cashierTopUp)
            navigateTo(R.id.to_topUpCashRecharge)
        }

        // secondIcon moves one step forward and firstArrow one step back. Both then move the
        // slider to the new label.
        binding.secondIcon.setOnClickListener {
            if (amounts.isNotEmpty()) {
                setAmount(nextAmount(amounts))
                barTagli.setValue(selectedAmount, 1)
            }
        }

        binding.firstArrow.setOnClickListener {
            if (amounts.isNotEmpty()) {
                setAmount(previousAmount(amounts))
                barTagli.setValue(selectedAmount, 1)
            }
        }

        // The selector opens the line dialog, and showLinesDialog also uses its position on screen
        // to place that dialog.
        selector = binding.includedToolbar.container
        selector.setOnClickListener {
            showLinesDialog()
            trackContentEvent(AnalyticsEvents.selectContentEvent, TrackingKeys.topUpFlow, TrackingKeys.selectNumber)
        }

        imgSelector = binding.includedToolbar.icon
        layoutLabelSmart = binding.secondLayout
        btnAutotopup = binding.confirmButton
        txtManageAutotopUp = binding.descriptionView
    }

    private fun observeViewModel() {
        viewModel.clearDeaSession()

        // Each PSD2 observer keeps only the first non-null result and then removes itself.
        // updatePsd2State acts only when both results are present.
        pricesPSD2 = viewModel.observePrices()
        pricesPSD2.observe(this) { loaded ->
            if (loaded != null) {
                pricesPsd2Loaded = loaded
                updatePsd2State()
                pricesPSD2.removeObservers(this)
            }
        }
        paymentMethodsPSD2 = viewModel.observeDeaStatus()
        paymentMethodsPSD2.observe(this) {
            if (it != null) {
                paymentMethodsPsd2Loaded = it
                updatePsd2State()
                paymentMethodsPSD2.removeObservers(this)
            }
        }

        // An observer with an empty body still keeps this LiveData active, so any work it does
        // while observed keeps running.
        viewModel.observeDeaSelection().observe(this, { })

        // Every non-null result sets up the auto top-up button again and can hide the spinner.
        viewModel.operationSucceeded.observe(this) {
            if (it != null) {
                setupAutotopupState()
            }
        }

        viewModel.lines.observe(this) {
            if (it != null) {
                mLines = it
            }
        }

        viewModel.creditCardAmountsChanged.observe(this, ChangeObserver())
        viewModel.cardRegistered.observe(this, ChangeObserver())
        viewModel.hasPaymentMethods.observe(this, ChangeObserver())
        viewModel.linesChanged.observe(this, ChangeObserver())

        viewModel.creditCardAmounts.observe(this) {
            if (it != null) {
                // Preselect the default amount, else 10, else the middle one
                val index = it.firstOrNull { item -> item.isDefaultAmount }?.run { it.indexOf(this) }
                    ?: it.firstOrNull { item -> item.amount == 10.0 }?.run { it.indexOf(this) } ?: it.size / 2
                // Example: for 5, 10, 15 and 20 with no default, index 1 gives "10€". For five
                // options with none of them default or 10, size / 2 gives index 2. A non-empty
                // currentInput wins over the computed index, even if that label is not among the
                // new ones.
                amounts = it.formatAmounts()
                barTagli.setValues(amounts)
                // getOrElse covers an empty list: index 0 then gives "", so applyAmountSelection
                // returns early.
                selectedAmount = if (viewModel.currentInput == "") amounts.getOrElse(index) { "" } else viewModel.currentInput
                setAmount(selectedAmount)
                barTagli.setValue(selectedAmount, 1)
            }
        }

        viewModel.selectedLineNumber.observe(this, ChangeObserver())
        viewModel.formattedLineNumber.observe(this, ChangeObserver())
        viewModel.paymentDataChanged.observe(this) { }
    }

    /* FUNCTIONS (X apply-oneliner) */
    private fun setupAutotopupState() {
        // Hides the spinner if the PSD2 results and the operation result are all present.
        isReady()
        updateAutotopupUi(viewModel.cardRegistered.value == true, viewModel.hasPaymentMethods.value == true)

        // The listener is set again on every result. It reads cardRegistered when tapped, not when
        // the listener is set.
        btnAutotopup.setOnClickListener {
            if (viewModel.cardRegistered.value == true) {
                navigateTo(R.id.to_autoTopupManagement)
            } else {
                trackContentEvent(AnalyticsEvents.selectContentEvent, TrackingKeys.topUpFlow, TrackingKeys.activateSmartTopUp)
                showAutotopupDialog()
            }
        }
    }

    /**
     * Only mobile lines are offered, and selectedItem marks the current entry.
     */
    private fun showLinesDialog() {
        val mobile = ArrayList<Line>()
        mLines.forEach {
            if (it.isMobile) mobile.add(it)
        }

        val dialog = EditLineDialog(requireActivity(), mobile, selectedItem, false)
        dialog.listener = this
        // Colour 0 is fully transparent, so only the dialog's own layout is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()

        // Placed after show() so the window attributes exist. Example: a selector at y=300 with
        // height 80 puts the dialog top at 260, as wide as the selector minus its horizontal
        // padding.
        val wmlp = WindowManager.LayoutParams()
        val coordinates = IntArray(2)
        selector.getLocationOnScreen(coordinates)
        val y = coordinates[1]

        wmlp.copyFrom(dialog.window?.attributes)
        wmlp.gravity = Gravity.TOP
        wmlp.width = selector.width - selector.paddingLeft - selector.paddingRight
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.x = 0
        wmlp.y = y - selector.height / 2
        dialog.window?.attributes = wmlp
    }

    /**
     * All three results must be non-null. The PSD2 flags are read before updatePsd2State clears
     * them.
     */
    private fun isReady(): Boolean {
        if (pricesPsd2Loaded != null
                && paymentMethodsPsd2Loaded != null
                && viewModel.operationSucceeded.value != null
        ) {
            setLoadingVisible(false)
            return true
        }
        return false
    }

    private fun setAutotopupButtonEnabled(enable: Boolean) {
        if (enable) show(btnAutotopup) else hide(btnAutotopup)
    }

    private fun setAutotopupLabelVisible(enable: Boolean) {
        if (enable) {
            show(layoutLabelSmart)
            show(txtManageAutotopUp)
        } else {
            setInvisible(layoutLabelSmart)
            setInvisible(txtManageAutotopUp)
        }
    }

    /**
     * When invalid, the label and the button are both hidden. When activated, the label and the
     * manage text show and the button is hidden. Otherwise the label is invisible and the button
     * shows.
     */
    private fun updateAutotopupUi(activated: Boolean, valid: Boolean) {
        if (!valid) {
            setAutotopupLabelVisible(false)
            setAutotopupButtonEnabled(false)
        } else if (activated) {
            show(layoutLabelSmart)
            show(txtManageAutotopUp)
            hide(btnAutotopup)
        } else {
            setInvisible(layoutLabelSmart)
            setInvisible(txtManageAutotopUp)
            show(btnAutotopup)
        }
    }

    /**
     * Local copies matter here: isReady may clear both fields, but the error checks below still
     * need the values that were received.
     */
    private fun updatePsd2State() {
        val pricesLoaded = pricesPsd2Loaded
        val paymentMethodsLoaded = paymentMethodsPsd2Loaded
        if (pricesLoaded != null && paymentMethodsLoaded != null) {
            val ready = isReady()
            if (ready) {
                paymentMethodsPsd2Loaded = null
                pricesPsd2Loaded = null
            }

            // A failed prices result shows an error and leaves the buttons without handlers. A
            // failed payment methods result shows the error but still sets the handlers.
            if (!pricesLoaded) {
                activity.showGenericErrorDialog(childFragmentManager)
            } else {
                if (!paymentMethodsLoaded) {
                    activity.showGenericErrorDialog(childFragmentManager)
                }

                topupContinueButton.setOnClickListener { performTopUp() }
                txtManageAutotopUp.setOnClickListener {
                    if (viewModel.cardRegistered.value == true) {
                        navigateTo(R.id.to_autoTopupManagement)
                    } else {
                        showAutotopupDialog()
                    }
                }
            }
        }
    }

    /**
     * The flow type is recorded before the branch, so both the dialog path and the navigation path
     * see TOP_UP.
     */
    private fun performTopUp() {
        viewModel.setTopUpFlowType(SmartAction.TOP_UP)

        trackContentEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.topUpFlow,
            String.format(TrackingKeys.topUpAmountText, viewModel.selectedAmount.value?.amount?.toInt())
        )

        if (viewModel.hasNoPaymentMethods()) {
            val dialog = TopUpPaymentMethodsDialog.newInstance()
            dialog.setTargetFragment(this, 0)
            dialog.show(parentFragmentManager, "topup_dialog")
        } else {
            navigateTo(R.id.to_topUpPaymentMethods)
        }
    }

    /**
     * With no payment methods, the onboarding dialog goes on the parent manager with this fragment
     * as target. Otherwise the info dialog goes on the child manager.
     */
    private fun showAutotopupDialog() {
        viewModel.setTopUpFlowType(SmartAction.ACTIVATE_SMART)

        if (viewModel.hasNoPaymentMethods()) {
            val onboardingDialog = AutoTopUpDialog.newInstance()
            onboardingDialog.setTargetFragment(this, 0)
            onboardingDialog.show(parentFragmentManager, "autotopup_dialog")
        } else {
            val dialog = AutoTopUpInfoDialog.newInstance()
            dialog.show(childFragmentManager, "autotopup_dialog")
        }
    }

    /**
     * toInt truncates, so 12.5 becomes "12€". Two options that truncate to the same number give
     * the same label.
     */
    private fun List<AmountOption>.formatAmounts(): List<String> {
        val amountList = ArrayList<String>()
        this.forEach { amountList.add("${it.amount.toInt()}€") }
        return amountList
    }

    /**
     * currentInput lives in the activity-scoped view model, and the creditCardAmounts observer
     * prefers it over the default when amounts reload.
     */
    private fun setAmount(value: String) {
        selectedAmount = value
        viewModel.currentInput = selectedAmount
        applyAmountSelection()
    }

    /**
     * The loop keeps the last match, so with duplicate labels the later AmountOption is posted. No
     * match posts nothing.
     */
    private fun applyAmountSelection() {
        if (selectedAmount.isEmpty()) return
        var index = -1
        amounts.forEachIndexed { i, s ->
            if (s.equals(selectedAmount, ignoreCase = true)) {
                index = i
            }
        }
        if (index > -1) viewModel.selectedAmount.postValue(viewModel.creditCardAmounts.value?.get(index))
    }

    private fun onBackPressed() {
        if (fromNews || fromCarousel) {
            setNavAction(Destination.NONE)
            setupBackButton {
                if (fromCarousel) {
                    navigateToDashboard()
                } else {
                    popBackStackTo(R.id.notificationFragment, false)
                }
            }
        } else {
            setNavAction(Destination.BACK)
            hideBanner()
        }
    }

    /**
     * Example: with ["5€","10€","20€"] and "10€" selected, it returns "5€". At index 0 it stays on
     * "5€", and an unknown selection falls back to the first label.
     */
    private fun previousAmount(values: List<String>): String {
        values.forEachIndexed { index, item ->
            if (item.equals(selectedAmount, ignoreCase = true)) {
                return if (index == 0) values[0] else values[index - 1]
            }
        }
        return values[0]
    }

    /**
     * At the last label it stays there. An unknown selection returns the first label, not the
     * last.
     */
    private fun nextAmount(values: List<String>): String {
        values.forEachIndexed { index, item ->
            if (item.equals(selectedAmount, ignoreCase = true)) {
                return if (index == values.size - 1) values[values.size - 1] else values[index + 1]
            }
        }
        return values[0]
    }

    /**
     * Uses the physical xdpi and ydpi, so the result is in inches. On any failure it returns 6.0,
     * which is above 5.2, so pre-accepting terms then depends only on density.
     */
    private fun screenDiagonalInches(): Double {
        return try {
            val dm = DisplayMetrics()
            (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            val yInches = dm.heightPixels.toDouble() / dm.ydpi
            val xInches = dm.widthPixels.toDouble() / dm.xdpi
            sqrt((xInches.pow(2.0) + yInches.pow(2.0)))
        } catch (_: Throwable) {
            6.0
        }
    }

    /**
     * With no arguments both flags keep false. A missing key also gives false.
     */
    private fun readArguments() {
        arguments?.getBoolean("from_carousel", false)?.let { fromCarousel = it }
        arguments?.getBoolean("from_news", false)?.let { fromNews = it }
    }

    override val screenName: String get() = TrackingKeys.topUpScreen

    /**
     * Observes until the first non-null value, then removes itself.
     */
    private fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
        // The observer removes itself before calling the callback, so the callback runs only once
        // even if it sets the LiveData again.
        observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                if (value != null) {
                    this@observeOnce.removeObserver(this)
                    observer(value)
                }
            }
        })
    }
}
