/*
 * Collects a credit card's holder name, surname, number, CVV and expiry date, validates them and
 * hands the result on to the top-up flow. createContentView inflates the layout, binds the
 * fragment-scoped StatementViewModel and stores each input in a lateinit field via bindViews. The
 * continue button checks the fields, then asks StatementViewModel to build a statement from the
 * expiry text. When that view model emits a StoredCreditCard, it is stored in the activity-scoped
 * TopUpViewModel and the app navigates to the sender-request screen. The expiry field is filled
 * only through ExpirationDateDialog, whose callback writes "month/year" back into it.
 */
package it.dalvara.dea.view.topup.creditcardpayment

import analytics.TrackingKeys
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.rengwuxian.materialedittext.MaterialEditText
import app.databinding.ProfileBinding
import app.helpers.logDebug
import app.helpers.setInvisible
import app.helpers.applyEditTextStyle
import it.ixretro.android.view.speedometer.widgets.ExpirationDateDialog
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import app.model4.StoredCreditCard
import app.inject.Destination
import it.dalvara.dea.view.topup.PaymentFlow
import app.statement.CreditCardPaymentFragmentHiltBase
import app.statement.StatementViewModel

class CreditCardPaymentFragment : CreditCardPaymentFragmentHiltBase(),
    ExpirationDateDialog.ExpirationDateDialogListener {

    override val screenName: String get() = TrackingKeys.creditCardPaymentScreen()

    /**
     * Scoped to this fragment, while topUpViewModel is shared with the host activity, so the
     * selected card and payment flow outlive this screen.
     */
    val creditCardViewModel by viewModels<StatementViewModel>()
    val topUpViewModel by activityViewModels<TopUpViewModel>()

    lateinit var ccName: MaterialEditText
    lateinit var ccSurname: MaterialEditText
    lateinit var ccNumber: MaterialEditText
    lateinit var ccCvv: MaterialEditText
    lateinit var ccMonth: MaterialEditText
    lateinit var cardLogo: ImageView
    lateinit var continueButton: Button
    lateinit var textConditions: TextView
    lateinit var layoutTermsCreditCard: LinearLayout

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so the shared selection is reset before the user enters a
        // new card.
        topUpViewModel.clearSelectedCard()
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.cc_section_title))
        setLoadingVisible(false)

        val binding = DataBindingUtil.inflate<ProfileBinding>(
            inflater,
            R.layout.credit_card_payment_fragment,
            container,
            false
        )
        binding.setState(creditCardViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        observeCreditCard()

        return binding.root
    }

    fun bindViews(binding: ProfileBinding) {
        // The terms layout starts hidden.
        layoutTermsCreditCard = binding.content.also { v ->
            v.setInvisible()
        }
        // Starts true and afterwards mirrors the checkbox.
        creditCardViewModel.enabled.value = true
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            creditCardViewModel.enabled.value = isChecked
        }

        ccName = binding.toolbar.nameField.also {
            it.applyEditTextStyle()
        }
        ccSurname = binding.toolbar.surnameField.also {
            it.applyEditTextStyle()
        }
        ccNumber = binding.toolbar.codeField.also {
            it.applyEditTextStyle()
        }
        ccCvv = binding.toolbar.addressField.also {
            it.applyEditTextStyle()
        }
        // The expiry date is not typed; it is picked through ExpirationDateDialog
        ccMonth = binding.toolbar.phoneField.also { input ->
            input.applyEditTextStyle()
            // A null key listener stops typing, so the text can only come from the dialog, which
            // opens with the current text.
            input.keyListener = null
            input.setOnClickListener {
                hideKeyboardFor(this)
                val dialog = ExpirationDateDialog.create(activity, input.text.toString())
                dialog.setExpirationDateDialogListener(this)
                dialog.show()
            }
        }
        cardLogo = binding.toolbar.iconView

        continueButton = binding.buttonNo.also {
            it.setOnClickListener {
                // All three checks run before the combined test, so every empty field is marked at
                // once instead of stopping at the first. Each returns true when it finds an error.
                val cvvError = validateField(ccCvv, "cvv")
                val cardNumberError = validateField(ccNumber, "number")
                val expiryDateNumberError = validateExpiryDate(ccMonth)

                if (!cvvError && !cardNumberError && !expiryDateNumberError) {
                    creditCardViewModel.buildStatement(ccMonth.text.toString())
                }
            }
        }
        textConditions = binding.subscription.also {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboardFor(fragment: Fragment) {
        // Does nothing if the fragment has no view or no activity.
        fragment.view?.let { v -> fragment.activity?.let { context -> hideKeyboard(context, v) } }
    }

    fun validateField(txtField: MaterialEditText, type: String): Boolean {
        // Only emptiness is checked here. The error text comes from a string resource named from
        // the type, for example "cvv" gives "error_cvv_1". getIdentifier returns 0 when no such
        // resource exists, which falls back to the generic error.
        if (txtField.text.toString() == "") {
            txtField.setBaseColor(txtField.errorColor)
            txtField.setPrimaryColor(txtField.errorColor)

            val id =
                resources.getIdentifier("error_" + type + "_1", "string", context!!.packageName)
            if (id == 0)
                txtField.error = getString(R.string.error_generic)
            else
                txtField.error = getString(id)

            return true
        }

        return false
    }

    fun validateExpiryDate(txtField: MaterialEditText): Boolean {
        // Any non-empty text containing '/' passes, such as the "03/27" written by
        // onSelectExpireDate.
        if (txtField.text.toString() == "" || !txtField.text.toString().contains("/")) {
            txtField.setBaseColor(txtField.errorColor)
            txtField.setPrimaryColor(txtField.errorColor)

            val id =
                resources.getIdentifier("error_month_1", "string", context!!.packageName)
            if (id == 0)
                txtField.error = getString(R.string.error_generic)
            else
                txtField.error = getString(id)

            return true
        }

        return false
    }

    fun observeCreditCard() {
        // Every emitted statement is forwarded, so each emission triggers another navigation.
        creditCardViewModel.statement.observe(this) {
            forwardCreditCard(it)
        }
    }

    /**
     * Locks on the fragment instance. The card and flow are stored before navigating, so they are
     * already set when navigateTo runs.
     */
    @Synchronized
    fun forwardCreditCard(creditCard: StoredCreditCard) {
        logDebug("Credit card selected", "NNN")
        topUpViewModel.selectedCreditCard = creditCard
        topUpViewModel.setPaymentFlow(PaymentFlow.MANUALLY_CREDIT_CARD)
        navigateTo(R.id.to_topupSenderRequest)
    }

    override fun onSelectExpireDate(month: String, year: String) {
        // Overwrites the field, and the combined "month/year" format is what validateExpiryDate
        // looks for.
        ccMonth.setText("$month/$year")
    }
}
