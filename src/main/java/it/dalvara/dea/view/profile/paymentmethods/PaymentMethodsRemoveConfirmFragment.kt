/*
 * Shows a confirmation screen with the bottom bar hidden and two clickable views. noteText goes
 * back one step, while actionButton pops the back stack to the dashboard destination. The back
 * callback is empty, so any back handling that the base class routes through it does nothing.
 */
package it.dalvara.dea.view.profile.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentPaymentMethodsRemoveConfirmBinding
import app.paymentmethods.dialog.PaymentMethodsRemoveConfirmFragmentBase
import it.very.mobile.R

class PaymentMethodsRemoveConfirmFragment : PaymentMethodsRemoveConfirmFragmentBase() {

    /**
     * The wiring is crossed from what the view names suggest: noteText runs the confirm handler
     * and actionButton runs the cancel handler.
     */
    private fun bindClickListeners(binding: FragmentPaymentMethodsRemoveConfirmBinding) {
        binding.noteText.setOnClickListener { onConfirmClick() }
        binding.actionButton.setOnClickListener { onCancelClick() }
    }


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(false)
        val binding = DataBindingUtil.inflate<FragmentPaymentMethodsRemoveConfirmBinding>(
            inflater,
            R.layout.fragment_payment_methods_remove_confirm,
            container,
            false
        )
        bindClickListeners(binding)
        return binding.root
    }


    override val backCallback: () -> Unit = {}

    private fun onConfirmClick() {
        navigateBack()
    }

    private fun onCancelClick() {
        popBackStackTo(R.id.navigation_dashboard, false)
    }
}
