/*
 * Shows a bottom sheet that records a yes/no choice and then moves the top-up flow on. The sheet
 * opens fully expanded, and its layout is bound to the activity-scoped TopUpViewModel. Tapping the
 * title or footer text writes the choice into that view model, navigates according to its current
 * payment method type and closes the sheet.
 */
package it.dalvara.dea.view.topup.topupdialogs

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import app.databinding.TopUpBinding2 as TopupSavePaymentMethodDialogBinding
import it.dalvara.dea.view.topup.PaymentFlow
import it.dalvara.dea.view.topup.TopUpViewModel
import app.customer.PaymentMethod as PaymentMethodsType

class SavePaymentMethodDialog : BottomSheetDialogFragment() {
    companion object {
        fun newInstance() = SavePaymentMethodDialog()
    }

    /**
     * Shared with the host activity and built by the application component's factory.
     */
    private val topUpViewModel: TopUpViewModel by activityViewModels(factoryProducer = { applicationComponent.topUpViewModelFactory })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            // Opening expanded and skipping the collapsed state means a downward drag hides the
            // sheet instead of leaving it half visible.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<TopupSavePaymentMethodDialogBinding>(
            inflater,
            R.layout.topup_save_payment_method_dialog,
            container,
            false
        ).apply {
            this.setViewModel(topUpViewModel)
            // Binding to the view lifecycle lets layout expressions follow observable view model
            // data only while this view exists.
            this.lifecycleOwner = viewLifecycleOwner
            setupClickListeners(this)
        }.root
    }

    private fun setupClickListeners(binding: TopupSavePaymentMethodDialogBinding) {
        binding.titleText.setOnClickListener {
            onSaveChoice(false)
        }

        binding.footerText.setOnClickListener {
            onSaveChoice(true)
        }
    }

    private fun onSaveChoice(savePaymentMethod: Boolean) {
        // The flag is written before the type check, so it is set even when paymentMethodType
        // holds null; then no navigation or dismiss follows and the sheet stays open.
        topUpViewModel.changeEmail = savePaymentMethod
        topUpViewModel.paymentMethodType.value?.let {
            when (it) {
                PaymentMethodsType.CREDIT_CARD -> {
                    // The manual card flow is stored before navigating, so the sender request
                    // screen finds it already set.
                    topUpViewModel.setPaymentFlow(PaymentFlow.MANUALLY_CREDIT_CARD)
                    findNavController().navigate(R.id.to_topupSenderRequest)
                }
                PaymentMethodsType.PAYPAL -> findNavController().navigate(R.id.to_paypalFragment)
                else -> { /** NOOP **/ }
            }

            // Runs for every non-null type, including types that navigate nowhere, so the sheet
            // closes after each handled choice.
            dismiss()
        }
    }

    private var viewCache: HashMap<*, *>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

}
