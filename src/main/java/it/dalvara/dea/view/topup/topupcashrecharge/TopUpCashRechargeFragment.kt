/*
 * Runs the cash top-up screen: it shows recharge amounts on a TimelineView, lets the user pick a
 * mobile line, and opens a barcode screen for the chosen amount and line. All state lives in the
 * activity-scoped TopUpViewModel, which the fragment observes for lines, amounts and payment
 * status. Amount options arrive through creditCardAmounts and become strings like "10€". Every
 * choice, whether by drag or by the arrow icons, goes through selectedAmount, whose setter copies
 * it into viewModel.currentInput. The barcode step reads currentInput and selectedLineNumber back
 * from the view model, not from this fragment's own fields.
 */
package it.dalvara.dea.view.topup.topupcashrecharge

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvents
import analytics.TrackingKeys
import app.customer.Line
import app.databinding.TopUpBinding6 as CashRechargeTopUpFragmentBinding
import app.hilt.topup.EditLineDialog
import it.ixretro.android.view.speedometer.TimelineView
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import app.model4.AmountOption
import app.inject.Destination
import app.auth.ChangeObserver
import app.topup.ui.BaseFragment
import app.util.TextFormatter

/**
 * Cash recharge top up screen
 */
class TopUpCashRechargeFragment : BaseFragment() , TimelineView.TimelineViewListener, EditLineDialog.LineSelectionListener{

    /**
     * Amount bar whose values are replaced each time onAmountsLoaded runs; onFinishDragging
     * reports the user's pick back to this fragment.
     */
    private lateinit var barTagli: TimelineView
    /**
     * Amounts params
     */
    private lateinit var amounts: List<String>
    /**
     * Selectors params
     */

    private lateinit var selector: LinearLayout
    private lateinit var imgSelector: ImageView
    /**
     * Psd2 params
     */
    private lateinit var pricesPSD2: LiveData<Boolean?>
    private lateinit var paymentMethodsPSD2: LiveData<Boolean?>
    /**
     * Hold the first non-null value seen from each PSD2 source; after that they are never updated,
     * because the observers are removed at that point.
     */
    private var pricesPsd2Enabled:Boolean? =null
    private var paymentMethodsPsd2Enabled: Boolean?=null

    /**
     * Data
     */
    private var mLines: List<Line> = emptyList()
    private var currentLine: Line? = null

    /**
     * Number typed into the line dialog; it is passed back to EditLineDialog when the dialog
     * reopens, and is cleared to empty when a listed line is picked instead.
     */
    var selectedLine = ""

    /**
     * Single entry point for the chosen amount: the setter writes the new value to
     * viewModel.currentInput, so it must only be set while the fragment is attached to its
     * activity.
     */
    var selectedAmount = ""
        set(value) {
            field = value
            viewModel.currentInput = selectedAmount
        }

    /**
     * Inflate the cash recharge layout and set up the screen
     */
    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setToolbarEnabled(true)
        setNavigationIcon(Destination.BACK)
        setTitle(getString(R.string.cash_recharge_top_up_section_title))

        val binding = DataBindingUtil.inflate<CashRechargeTopUpFragmentBinding>(
            inflater,
            R.layout.cash_recharge_top_up_fragment,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        // Observers are registered before the view is returned, so amounts and lines the shared
        // view model already holds are delivered as soon as the fragment starts.
        observeViewModel()

        getTracker().trackScreen(TrackingKeys.cashierTopUpEvent)
        return binding.root
    }

    /**
     * Properly back navigating to trigger back actions
     */
    override fun onBackAction(): (() -> Unit)? {
        // Both back paths set skipReset on the shared view model before the base class handles the
        // back action, so the flag is set whichever route the user takes.
        viewModel.skipReset=true
        return super.onBackAction()
    }
    override fun onBackPressed() {
        viewModel.skipReset = true
        super.onBackPressed()
    }

    override val screenName: String? = null

    /**
     * Setup views
     */
    private fun bindViews(binding: CashRechargeTopUpFragmentBinding) {
        barTagli  = binding.timelineView
        // The bar starts with no values; until onAmountsLoaded replaces amounts, the previous and
        // next icons do nothing because of their isNotEmpty checks.
        amounts = mutableListOf()
        barTagli.values = amounts
        barTagli.timelineViewListener = this
        binding.secondIcon.setOnClickListener(this::onNextAmountClick)
        binding.firstIcon.setOnClickListener(this::onPreviousAmountClick)
        binding.rechargeButton.setOnClickListener(this::onBarcodeClick)
        binding.thirdText.setOnClickListener(this::onHowToWorkClick)
        binding.topUpButton.setOnClickListener(this::onNavigateDashboardClick)
        selector=  binding.header.container
        selector.setOnClickListener(this::onSelectorClick)
        imgSelector = binding.header.icon
        binding.backButton.setOnClickListener(this::onWebViewClick)

    }
    /**
     * Navigate back to dashboard
     */
    private fun onNavigateDashboardClick(v: View) {
        navigateToRoot(R.id.navigation_dashboard, false)
    }

    /**
     * Observe view model events, prices and methods
     */
    private fun observeViewModel() {

        pricesPSD2= viewModel.observePrices()
        pricesPSD2.observe(this, Observer(this::onPricesPsd2Changed))
        paymentMethodsPSD2 = viewModel.observeDeaStatus()
        paymentMethodsPSD2.observe(this, Observer(this::onPaymentMethodsPsd2Changed))
        // These sources are observed through ChangeObserver rather than a fragment method;
        // observing them keeps them active while the fragment is started.
        viewModel.observeDeaSelection().observe(this, ChangeObserver())
        viewModel.lines.observe(this, Observer(this::onLinesLoaded))
        viewModel.creditCardAmountsChanged.observe(this, ChangeObserver())
        viewModel.cardRegistered.observe(this, ChangeObserver())
        viewModel.hasPaymentMethods.observe(this, ChangeObserver())
        viewModel.linesChanged.observe(this, ChangeObserver())
        viewModel.creditCardAmounts.observe(this, Observer(this::onAmountsLoaded))
        viewModel.selectedLineNumber.observe(this, ChangeObserver())
        viewModel.paymentDataChanged.observe(this, Observer(this::onClearEvent))
    }

    /**
     *Check for prices psd2 events
     */
    private fun onPricesPsd2Changed(pricesPsd2Enabled: Boolean?) {
        // Only the first non-null value is kept: storing it and then removing the observers means
        // later emissions are ignored, while a null emission leaves the observer waiting.
        if (pricesPsd2Enabled != null) {
            this.pricesPsd2Enabled = pricesPsd2Enabled
            this.pricesPSD2.removeObservers(this)
        }
    }
    /**
     *Check for payment method psd2 events
     */
    private fun onPaymentMethodsPsd2Changed(paymentMethodsPsd2Enabled: Boolean?) {
        // Uses the same one-shot pattern as onPricesPsd2Changed, for the payment-method status.
        if (paymentMethodsPsd2Enabled != null) {
            this.paymentMethodsPsd2Enabled = paymentMethodsPsd2Enabled
            this.paymentMethodsPSD2.removeObservers(this)
        }
    }
    /**
     * Method called when stopping drag events on amounts bar
     */
    override fun onFinishDragging(position: Int, value: String) {
        // The bar reports the string at the drop position, for example "15€", which flows through
        // the setter into viewModel.currentInput.
        selectedAmount = value
    }



    /**
     * Open the cash recharge web view
     */
    private fun onWebViewClick(v: View) {
        trackCategorizedEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.cashierTopUp,
            TrackingKeys.conventionedPointsOfSale
        )
        setNavbarVisible(true)
        findNavController().navigate(
            R.id.to_topUpCashRechargeWebView
        )

    }
    /**
     * Select previous amount
     */
    private fun onPreviousAmountClick(v: View) {
        if (amounts.isNotEmpty()){
            // Steps one option to the left and moves the bar to match; at the first option the
            // value stays where it is.
            selectedAmount = previousAmount(amounts)
            barTagli.setValue(selectedAmount, 1)
        }

    }
    /**
     * Select next amount
     */
    private fun onNextAmountClick(v: View) {
        if (amounts.isNotEmpty()) {
            // Steps one option to the right and moves the bar to match; at the last option the
            // value stays where it is.
            selectedAmount = nextAmount(amounts)
            barTagli.setValue(selectedAmount, 1)
        }
    }
    /**
     * Open the barcode screen for the selected amount and line
     */
    private fun onBarcodeClick(v: View) {
        val bundle = Bundle()
        // The barcode screen receives the amount without its euro sign, so "10€" is sent as "10",
        // along with whatever selectedLineNumber currently holds.
        bundle.putString(
            "amount",
            viewModel.currentInput.replace("€", "")
        )
        bundle.putString("line",viewModel.selectedLineNumber.value)
        navigateTo(R.id.topUpBarcodeFragment,bundle)
        trackCategorizedEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.cashierTopUp,
            TrackingKeys.generateCode
        )
    }
    /**
     * Open a dialog presenting how to rech to a cash top up
     */
    private fun onHowToWorkClick(v: View) {
        trackCategorizedEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.cashierTopUp,
            TrackingKeys.cashierTopUpWorks
        )
        TopUpCashRechargeDialog.newInstance().show(
            childFragmentManager,
            "howToWorkCashRecharge"
        )
    }
    /**
     * Open the selector for the line
     */
    private fun onSelectorClick(v: View) {
        showLineSelector()
        trackCategorizedEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.cashierTopUp,
            TrackingKeys.selectNumber
        )
    }
    /**
     * Store the loaded lines
     */
    private fun onLinesLoaded(lines: List<Line>?) {
        if (lines!=null)  {
            setLines(lines)
        }
    }
    /**
     * Updating the view model with amounts
     */
    private fun onAmountsLoaded(mAmounts: List<AmountOption>?) {
        if (mAmounts == null) {
            return
        }
        // Default choice is the option flagged isDefaultAmount, else the one worth exactly 10.0,
        // else the middle index; with five options and neither match, size / 2 gives index 2, the
        // third option.
        val sixOption = mAmounts.firstOrNull { p: AmountOption -> p.isDefaultAmount } ?: mAmounts.firstOrNull { p: AmountOption -> p.amount == 10.0 }

        val defaultTopUpIndex = if (sixOption != null) mAmounts.indexOf(sixOption) else mAmounts.size / 2
        amounts = toAmountStrings(mAmounts)
        barTagli.values = amounts
        // An empty currentInput means no amount has been chosen yet in this activity, so the
        // default is applied; otherwise the earlier choice survives a reload. With an empty list,
        // getOrElse yields an empty string.
        if (viewModel.currentInput == "") {
            selectedAmount =
                amounts.getOrElse(defaultTopUpIndex) { "" }
        } else {
            selectedAmount = viewModel.currentInput
        }
        barTagli.setValue(selectedAmount, 1)
    }
    /**
     * Clearing event
     */
    private fun onClearEvent(unit: Unit) {
    }

    /**
     *Show the line selector below the selector view
     */
    private fun showLineSelector() {
        val lineList: MutableList<Line> = ArrayList()
        // Until viewModel.lines delivers, getLines is empty and only a typed number can be
        // chosen. Only mobile lines are offered.
        for (l in getLines()) {
            if (l.isMobile) {
                lineList.add(l)
            }
        }
        val lineDialog =
            EditLineDialog(requireActivity(), lineList, selectedLine, true)
        lineDialog.listener = this
        if (lineDialog.window != null) {
            lineDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        lineDialog.show()
        // Positioning happens after show, copying the window's current attributes and overriding
        // only gravity, size and offsets. With the selector at screen y 400 and 80 tall, the
        // dialog's top goes to 360, and its width equals the selector's width minus its horizontal
        // padding.
        val wmlp = WindowManager.LayoutParams()
        val location = IntArray(2)
        selector.getLocationOnScreen(location)
        val y = location[1]
        wmlp.copyFrom(lineDialog.window?.attributes)
        wmlp.gravity = Gravity.TOP
        wmlp.width = selector.width - selector.paddingLeft - selector.paddingRight
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.x = 0 //x position
        wmlp.y = y - selector.height / 2 //y position
        lineDialog.window?.attributes = wmlp
    }
    /**
     * Called by the line dialog when a line is selected
     */
    override fun onLineSelected(line: Line) {
        // A line picked from the list clears the typed number, shows the down icon, resets the
        // card and payment-method flags, then asks the view model to load that line's details by
        // contract and number.
        viewModel.selectedLineNumber.value = line.id
        viewModel.formattedLineNumber.value = TextFormatter
            .formatPhoneNumber(line.id)
        imgSelector.setImageResource(R.mipmap.ic_down_small)
        selectedLine=""
        viewModel.cardRegistered.value=false
        viewModel.operationSucceeded.value = null
        viewModel.hasPaymentMethods.value = false
        viewModel. fetchLineDetails(line.contractId, line.id)
        setCurrentLine(line)
    }
    /**
     *By receiving the confirmation we change the values in the ViewModel
     */
    override fun onNumberConfirmed(line: String) {
        // A typed number resets the same flags but fetches no line details; it is kept in
        // selectedLine so the dialog can show it again, and the header icon switches to
        // ic_edit_idle.
        viewModel.operationSucceeded.value = null
        viewModel.hasPaymentMethods.value = false
        viewModel.cardRegistered.value = false
        viewModel.selectedLineNumber.value = line
        viewModel.formattedLineNumber.value = TextFormatter
            .formatPhoneNumber(line)
        imgSelector.setImageResource(R.mipmap.ic_edit_idle)
        selectedLine = line
        getTracker().trackActionEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.cashierTopUp,
            TrackingKeys.selectNumber
        )
    }

    /**
     * Mapping amounts to string list
     * @param amounts
     * @return List<String>
     */
    private fun toAmountStrings(amounts: List<AmountOption>): List<String> {
        val listAmounts: MutableList<String> = ArrayList()
        for (i in amounts.indices) {
            // Amounts are truncated to whole euros, so 12.5 becomes "12€"; positions match the
            // input list, which keeps defaultTopUpIndex pointing at the right string.
            listAmounts.add(amounts[i].amount.toInt().toString() + "€")
        }
        return listAmounts
    }
    /**
     * Picks next element from list
     * @param amounts
     * @return String
     */
    private fun nextAmount(amounts: List<String>): String {
        // Matches selectedAmount case-insensitively. The last option stays selected when it is
        // already at the end, and an amount not in the list, such as an empty one, falls back to
        // the first option; with ["5€","10€"] and "10€" selected, the result is "10€".
        for (i in amounts.indices) {
            if (amounts[i].equals(selectedAmount, ignoreCase = true)) {
                return if (i == amounts.size - 1) {
                    amounts[amounts.size - 1]
                } else amounts[i + 1]
            }
        }
        return amounts[0]
    }
    /**
     * Picks previous element from list
     * @param amounts
     * @return String
     */
    private fun previousAmount(amounts: List<String>): String {
        // Mirror of nextAmount: at index 0 the first option is kept, and an unmatched amount also
        // yields the first option.
        for (i in amounts.indices) {
            if (amounts[i].equals(selectedAmount, ignoreCase = true)) {
                return if (i == 0) {
                    amounts[0]
                } else amounts[i - 1]
            }
        }
        return amounts[0]
    }

    /**
     * Provide the view model of the dea flows
     * @return TopUpViewModel
     */
    private val viewModel: TopUpViewModel by activityViewModels()

     /**
      * Returns the lines last delivered by viewModel.lines; the list is empty until the first
      * non-null list arrives.
      */
     fun getLines(): List<Line> {
        return mLines
    }
    /**
     * Setting the current line backing up the state changes of line
     */
     fun setCurrentLine(line: Line) {
        currentLine = line
    }
    /**
     * Setting the current lines backing up the receiving of lines
     */
     fun setLines(lines: List<Line>) {
        mLines = lines
    }
}
