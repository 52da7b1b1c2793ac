/*
 * Shows a bottom sheet that sends the top-up to a payment path chosen from the payment method type
 * already held in the shared view model. Two tappable views call selectPaymentMethod with a fixed
 * flag: the title text passes false and the footer text passes true. That flag is stored in
 * changeEmail. The method type then picks the destination: credit card sets the manual credit card
 * flow and goes to the sender request, PayPal goes to the PayPal screen, and any other type only
 * closes the sheet.
 */
package app.topup.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import app.databinding.TopUpBinding2
import app.customer.PaymentMethod
import it.dalvara.dea.view.topup.PaymentFlow

@AndroidEntryPoint
class SavePaymentMethodDialog : BasePaymentMethodDialogFragment() {

    companion object Factory {
        fun newInstance() = SavePaymentMethodDialog()
    }

    private val viewModel: TopUpViewModel by activityViewModels()

    private fun selectPaymentMethod(savePaymentMethod: Boolean) {
        // The flag is stored before the type check, so it is kept even when the method below
        // returns early.
        viewModel.changeEmail = savePaymentMethod
        // When paymentMethodType has no value, the function returns here, with no navigation and
        // no dismiss, and the sheet stays open.
        when (viewModel.paymentMethodType.value ?: return) {
            PaymentMethod.CREDIT_CARD -> {
                // The flow is set in the shared view model before the navigation call.
                viewModel.setPaymentFlow(PaymentFlow.MANUALLY_CREDIT_CARD)
                findNavController().navigate(R.id.to_topupSenderRequest)
            }
            PaymentMethod.PAYPAL -> findNavController().navigate(R.id.to_paypalFragment)
            else -> {}
        }
        dismiss()
    }

    private fun onCreditCardClick(view: View) {
        selectPaymentMethod(false)
    }

    private fun onPayPalClick(view: View) {
        selectPaymentMethod(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // The sheet opens expanded and cannot rest collapsed, so dragging it down hides it.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<TopUpBinding2>(
            inflater,
            R.layout.topup_save_payment_method_dialog,
            container,
            false,
        )
        // The layout's bindings receive the same activity-scoped view model that the click
        // handling writes to.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        setupBinding(binding)
        return binding.root
    }

    private fun setupBinding(binding: TopUpBinding2) {
        binding.titleText.setOnClickListener { view: View ->
            onCreditCardClick(view)
        }

        binding.footerText.setOnClickListener { view: View ->
            onPayPalClick(view)
        }
    }

}
