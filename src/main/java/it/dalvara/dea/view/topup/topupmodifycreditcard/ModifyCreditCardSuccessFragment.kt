/*
 * Shows the credit-card change success card under the payment-methods title, with loading hidden
 * and Destination.NONE as the nav action. The button acts like the failure screen's: it sets
 * UiEventState.loginCredentials, then pops to paymentMethodsManagement, which stays on the stack
 * because inclusive is false.
 */
package it.dalvara.dea.view.topup.topupmodifycreditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CardFooterBinding
import app.topup.ui.TopUpScreenFragment
import app.helpers.UiEventState
import it.very.mobile.R
import app.inject.Destination

class ModifyCreditCardSuccessFragment: TopUpScreenFragment() {
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setLoadingVisible(false)
        setTitle(getString(R.string.payment_methods_management_section_title))
        setNavAction(Destination.NONE)
        val binding = DataBindingUtil.inflate<CardFooterBinding>(
            inflater,
            R.layout.topup_modify_creditcard_success, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.actionButton.setOnClickListener {
            UiEventState.loginCredentials.value = true
            popBackStackTo(R.id.paymentMethodsManagement, false)
        }
        return binding.root
    }

    override fun getBackAction(): (() -> Unit) {
        // Declared non-null, and the returned lambda does nothing, so back presses here take no
        // step.
        return {}
    }
}
