/*
 * Lets the user pick a credit card or PayPal for a top-up, enter an email, and move on to the next
 * payment step. createView reads the flow flags and card data from the arguments, resets the
 * selection in the activity-scoped TopUpViewModel, inflates the binding and hands it to bindViews.
 * bindViews wires the email watcher, the method toggles and the continue containers, so the flags
 * must already be set when it runs. selectPaymentMethod and updateContinueButtonState decide which
 * continue container is visible, and a tap on it runs proceedPayment or, in the modify flow,
 * fetchModifyCreditCard. The chosen method and the redirect data are written into the shared view
 * model before navigating, so later screens can read them.
 */
package it.dalvara.dea.view.topup.topuppaymentmethods

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.rengwuxian.materialedittext.MaterialEditText

import app.customer.PaymentMethod
import it.dalvara.dea.view.topup.PaymentFlow
import app.databinding.FragmentTopUpPaymentMethodsBinding
import app.helpers.isResponseService
import app.helpers.logDebug
import app.helpers.isValidEmail
import app.helpers.openLink
import app.helpers.hide
import app.helpers.show
import app.helpers.showDialogRes
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import app.model4.AmountOption
import app.topup.dialog.SavePaymentMethodDialog

import analytics.AnalyticsEvents
import analytics.TrackingKeys

import app.topup.ui.TopUpBaseFragment

import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import it.dalvara.dea.widget.CheckableLayout

class TopUpPaymentMethods : TopUpBaseFragment() {
    private lateinit var topupPaymentContinue: Button
    private lateinit var topupPaymentPaypalContinue: Button
    private lateinit var topupPaymentContinueDisabled: Button
    private lateinit var topupPaymentCreditCardContinue: Button
    private lateinit var creditCard: CheckableLayout
    private lateinit var paypal: CheckableLayout
    private lateinit var layoutBtnPaypal : FrameLayout
    private lateinit var layoutBtnCreditCard : FrameLayout
    private lateinit var layoutBtnModifyPaymentMethod : FrameLayout
    private lateinit var txtTermsConditions: TextView
    private lateinit var layoutTermsConditions: LinearLayout
    private lateinit var clPsd2Regulation: ConstraintLayout
    private lateinit var tvAuthSecureEmail: TextView
    private lateinit var tvPsd2Regulation: TextView

    /**
     * Scoped to the activity, so the amount, method and redirect data set here are the same
     * instance that the other top-up fragments read.
     */
    private val viewModel by activityViewModels<TopUpViewModel>()
    private lateinit var etMail: MaterialEditText
    /**
     * Becomes true once a valid trimmed email differs from originalMail, and proceedToNextStep
     * copies it into autoTopUpEnabled.
     */
    private var mailChanged = false
    /**
     * Captured in bindViews from customerCode, falling back to "" when that value is null.
     */
    private var originalMail: String? = ""
    private var autoTopUpFlow = false
    private var modifyPaymentFlow = false
    /**
     * The alias and the digital id are filled only in the modify flow and otherwise reach
     * requestCreditCardPayment as "".
     */
    private var creditCardAlias: String = ""
    private var creditCardDigitalId: String = ""

    override val screenName: String
        get()  = TrackingKeys.topUpPayment

    companion object

    /**
     * Credit card is checked first, so it wins if both toggles were ever checked;
     * selectPaymentMethod normally keeps only one of them checked. The method type is stored
     * before the amount check, so it stays set even when the amount is rejected.
     */
    private fun proceedPayment() = if (creditCard.isChecked || paypal.isChecked) {
            val methodType =
                if (creditCard.isChecked) {
                    viewModel.paymentMethodType.value = PaymentMethod.CREDIT_CARD
                    TrackingKeys.creditCard
                } else {
                    viewModel.paymentMethodType.value = PaymentMethod.PAYPAL
                    TrackingKeys.paypal
                }
            trackEvent(
                AnalyticsEvents.selectContentEvent,
                TrackingKeys.topUpPaymentFlow,
                methodType
            )

            // The method is validated first and the amount second, so with neither a method nor a
            // valid amount the user sees only the missing-method message.
            if (viewModel.isValidAmount()) {

                val amountOption = viewModel.selectedAmount.value
                val selectedAmount = (viewModel.selectedAmount.value as AmountOption).amountCode
                logDebug("TopUpMethods proceed " + amountOption + " " + selectedAmount + " " , "QQQ")
                proceedToNextStep()
            } else {
                showMessageDialog(R.string.payment_methods_no_valid_amount)
            }
        } else {
            showMessageDialog(R.string.payment_methods_no_method_choosed)
        }

    /**
     * Starts loading, then observes the request with viewLifecycleOwner. A null emission is
     * ignored and leaves the spinner running. Every failure path clears loading and shows the
     * generic error dialog.
     */
    private fun fetchModifyCreditCard() {
        showLoading(true)
        viewModel.requestCreditCardPayment(creditCardAlias, creditCardDigitalId)
            .observe(viewLifecycleOwner, { responseService ->

                if (responseService != null) {
                    if (responseService.isResponseService()) {
                        var submissionPSD2Response = responseService.data
                        submissionPSD2Response?.let {
                            // The redirect URL, the SIA redirect and the transaction id are kept
                            // in the view model and then read back from it into the navigation
                            // bundle.
                            viewModel.transactionKey.value = it.redirectUrl
                            viewModel.paymentStatus.value = it.siaRedirect
                            viewModel.lineStackText.value = it.transactionId
                            val bundle = Bundle()
                            bundle.putSerializable("REDIRECT_URL", viewModel.transactionKey.value)
                            bundle.putSerializable("SIA_REDIRECT", viewModel.paymentStatus.value)
                            bundle.putSerializable("TRANSACTION_ID", viewModel.lineStackText.value)
                            bundle.putBoolean("MODIFY_CREDIT_CARD", true)
                            // NavController.navigate throws IllegalArgumentException when the
                            // action is unknown from the current destination, which can happen if
                            // the observer fires again after navigation. That case is ignored and
                            // loading is left on.
                            try {
                                findNavController().navigate(R.id.to_SiaWebViewFragment, bundle)
                            } catch (e: IllegalArgumentException) {
                                // do nothing
                            }
                        } ?: run {
                            // The response passed isResponseService but carried no data.
                            showLoading(false)
                            activity.showGenericErrorDialog(childFragmentManager)
                        }

                    } else {
                        showLoading(false)
                        activity.showGenericErrorDialog(childFragmentManager)
                    }
                }

            })
    }

    private fun bindViews(binding: FragmentTopUpPaymentMethodsBinding) {
        // The method toggles are the roots of included layouts, and the non-null assertion makes a
        // layout without them fail right here.
        creditCard = binding.creditCard!!.root
        paypal = binding.paypal!!.root
        topupPaymentContinue = binding.topupPaymentContinue
        topupPaymentPaypalContinue = binding.topupPaymentPaypalContinue
        topupPaymentContinueDisabled = binding.topupPaymentContinueDisabled
        layoutBtnPaypal = binding.layoutBtnPaypal
        layoutBtnCreditCard = binding.layoutBtnCreditCard
        layoutBtnModifyPaymentMethod = binding.layoutBtnModifyPaymentMethod
        layoutTermsConditions = binding.layoutTermsConditions
        txtTermsConditions = binding.txtTermsConditions
        topupPaymentCreditCardContinue = binding.topupModifyPaymentMethod
        etMail = binding.customerCodeField
        tvAuthSecureEmail = binding.tvAuthSecureEmail
        tvPsd2Regulation = binding.tvPsd2Regulation
        clPsd2Regulation = binding.clPsd2Regulation

        originalMail = viewModel.customerCode.value ?: ""
        // Only afterTextChanged acts, so each edit re-evaluates which continue container is shown.
        etMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateContinueButtonState()
            }
        })
        // In the modify flow PayPal is hidden, the texts are swapped and the credit card is
        // preselected, because the card is the only method there.
        if (modifyPaymentFlow) {
            hide(paypal)
            tvAuthSecureEmail.text = getString(R.string.secure_auth_with_email)
            tvPsd2Regulation.text = getString(R.string.psd2_term)
            topupPaymentContinueDisabled.text = getString(R.string.topup_creditcard_modify_continue)
            selectPaymentMethod(creditCard, 2)
        } else {
            tvAuthSecureEmail.text = getString(R.string.psd2_email_popup_title)
            tvPsd2Regulation.text = getString(R.string.psd2_email_payment_methods_message)
            topupPaymentContinueDisabled.text =
                getString(R.string.payment_methods_top_up_continue_button)
        }
        show(layoutTermsConditions)
        // BufferType.SPANNABLE lets the text be cast to Spannable below, and LinkMovementMethod is
        // what delivers taps to the ClickableSpan.
        txtTermsConditions.setText(R.string.support_terms_conditions_pm, TextView.BufferType.SPANNABLE)
        txtTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        val textLink = getString(R.string.support_terms_conditions_not_formatted)
        // The span runs from the first "condizioni" in the unformatted string to that string's
        // length, then is applied to the displayed text, so both strings must keep matching
        // offsets.
        linkTermsConditions(
            txtTermsConditions.text as Spannable,
            textLink.indexOf("condizioni"),
            textLink.length)

        // Both containers call the same method, because proceedPayment decides by which toggle is
        // checked, not by which button was tapped.
        layoutBtnCreditCard.setOnClickListener {
            proceedPayment()
        }
        layoutBtnPaypal.setOnClickListener {
            proceedPayment()
        }
        layoutBtnModifyPaymentMethod.setOnClickListener {
            fetchModifyCreditCard()
        }
        creditCard.setOnClickListener {

            // In the modify flow the card is already selected and is the only option, so a tap
            // changes nothing.
            if (!modifyPaymentFlow){
                selectPaymentMethod(creditCard, 2)
            }

        }

        paypal.setOnClickListener {
            selectPaymentMethod(paypal, 1)
        }
    }

    /**
     * Outside the auto top-up flow, SavePaymentMethodDialog is shown with this fragment as its
     * target, so the dialog can report back here. In the auto flow a checked card sets the
     * MANUALLY_CREDIT_CARD flow before navigating, and PayPal navigates with AUTOTOPUP_FLOW set to
     * true.
     */
    private fun proceedToNextStep() {
        viewModel.autoTopUpEnabled.value = mailChanged
        if (autoTopUpFlow) {
            viewModel.changeEmail = true
            if (creditCard.isChecked) {
                viewModel.setPaymentFlow(PaymentFlow.MANUALLY_CREDIT_CARD)
                findNavController().navigate(R.id.to_topupSenderRequest)
            } else {
                val bundle = Bundle()
                bundle.putBoolean("AUTOTOPUP_FLOW", true)
                findNavController().navigate(R.id.to_paypalFragment, bundle)
            }
        } else {
            val dialog = SavePaymentMethodDialog.newInstance()
            dialog.setTargetFragment(this,0);

            dialog.show(parentFragmentManager, "save_payment_dialog")
        }

    }

    // type 1 selects PayPal, any other value the credit card
    @Synchronized
    private fun selectPaymentMethod(toggle: CheckableLayout, type: Int) {
        // Any type other than 1 takes the card branch, and bindViews passes 2 for it.
        if (type == 1) {
            hide(topupPaymentContinueDisabled)
            setPsd2RegulationVisible(false)
            hide(layoutBtnCreditCard)
            show(layoutBtnPaypal)
            if (autoTopUpFlow)
                topupPaymentPaypalContinue.text = getString(R.string.lbl_attiva_con_paypal)
        } else {
            // This branch only requires a non-empty email. Whether the email is valid is checked
            // by updateContinueButtonState on the next edit.
            if (etMail.text!!.length > 0) {
                hide(topupPaymentContinueDisabled)
                if (modifyPaymentFlow){
                    show(layoutBtnModifyPaymentMethod)
                } else {
                    show(layoutBtnCreditCard)
                }
            } else {
                show(topupPaymentContinueDisabled)
                hide(layoutBtnCreditCard)
                hide(layoutBtnModifyPaymentMethod)
            }
            setPsd2RegulationVisible(true)
            hide(layoutBtnPaypal)
            if (autoTopUpFlow)
                topupPaymentContinue.text = getString(R.string.lbl_attiva_con_cc)
        }

        // Keeps the selection exclusive. Both toggles are cleared and redrawn, then the tapped one
        // is checked, and tapping a toggle that is already checked leaves both as they are.
        if (!toggle.isChecked) {
            creditCard.isChecked = false
            paypal.isChecked = false
            creditCard.refreshDrawableState()
            paypal.refreshDrawableState()
            toggle.isChecked = true
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flags are read before bindViews runs, because bindViews and selectPaymentMethod
        // branch on them.
        autoTopUpFlow = arguments?.getBoolean("AUTOTOPUP_FLOW", false) ?: false
        modifyPaymentFlow = arguments?.getBoolean("MODIFYPAYMENT_FLOW", false) ?: false
        if (modifyPaymentFlow) {
            arguments?.getString("CREDITCARD_DIGITALID")?.let {
                creditCardDigitalId = it
            }
            arguments?.getString("CREDITCARD_ALIAS")?.let {
                creditCardAlias = it
            }
        }

        // Clears any method or card left in the shared view model from an earlier visit, since
        // that state outlives this fragment.
        viewModel.resetMethodType()
        viewModel.clearSelectedCard()
        setToolbarVisible(true)
        setToolbarNavigation(Destination.BACK)
        setToolbarTitle(getString(R.string.payment_methods_top_up_section_title))
        // Loading is shown only in the modify flow, and observeLoadingState clears it on the first
        // non-null paymentDataChanged.
        showLoading(modifyPaymentFlow)

        val binding = DataBindingUtil.inflate<FragmentTopUpPaymentMethodsBinding>(
            inflater,
            R.layout.fragment_top_up_payment_methods,
            container,
            false
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData expressions bound in the layout would not
        // update.
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        observeLoadingState()
        return binding.root
    }

    /**
     * The span paints the link in the primary colour on a transparent background. If the fragment
     * has no context, updateDrawState returns early and the default paint is kept. A tap opens the
     * terms page through openLink.
     */
    private fun linkTermsConditions(spannableString: Spannable, start: Int, end: Int) {
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                val context = context?:return
                ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
                ds.bgColor =
                    ContextCompat.getColor(context, android.R.color.transparent)
            }

            override fun onClick(widget: View) {
                openLink("https://operator.example/a/ricarica1shot")
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }


    /**
     * Showing starts at alpha 0 with the view VISIBLE and fades to 1 over 500 ms.
     * setListener(null) drops any listener left on the view's animator.
     */
    fun setPsd2RegulationVisible(visible: Boolean) {
        val layout = clPsd2Regulation
        if (visible) {
            // Prepare the View for the animation
            layout.alpha = 0f
            layout.visibility = View.VISIBLE
            // Start the animation
            layout.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(null)
        } else {
            layout.alpha = 1f
            // make the View go away
            layout.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(null)

            layout.visibility = View.GONE
        }
    }


    private fun updateContinueButtonState() {
        val mail = etMail.text?.toString() ?: ""
        if (isValidEmail(mail.trim())) {
            hide(topupPaymentContinueDisabled)
            if (modifyPaymentFlow){
                show(layoutBtnModifyPaymentMethod)
            }else if(modifyPaymentFlow){
                show(layoutBtnModifyPaymentMethod)
            }
            else{
                show(layoutBtnCreditCard)
            }

            hide(layoutBtnPaypal)
            mailChanged = mail.trim().compareTo(originalMail!!) != 0
        } else {
            show(topupPaymentContinueDisabled)
            hide(layoutBtnCreditCard)
            hide(layoutBtnModifyPaymentMethod)
            hide(layoutBtnPaypal)
        }
    }

    protected fun observeLoadingState() {
        // Observed with viewLifecycleOwner as owner. Any non-null emission ends
        // loading.
        viewModel.paymentDataChanged.observe(viewLifecycleOwner, { unit -> if (unit != null) showLoading(false) })
    }

    /**
     * Shows the message through the child fragment manager, so the dialog belongs to this
     * fragment.
     */
    private fun showMessageDialog(@StringRes message: Int) {
        showDialogRes(
            activity,
            childFragmentManager,
            message
        )
    }
}
