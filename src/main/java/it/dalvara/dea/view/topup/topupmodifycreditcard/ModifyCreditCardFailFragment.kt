/*
 * Shows the credit-card change failure card under the payment-methods title, with loading hidden
 * and Destination.NONE as the nav action. Its button sets UiEventState.loginCredentials, then pops
 * back to paymentMethodsManagement while keeping that screen on the stack. Back presses run an
 * empty action.
 */
package it.dalvara.dea.view.topup.topupmodifycreditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleCardBinding
import app.topup.ui.TopUpScreenFragment
import app.helpers.UiEventState
import it.very.mobile.R
import app.inject.Destination

class ModifyCreditCardFailFragment: TopUpScreenFragment() {
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setLoadingVisible(false)
        setTitle(getString(R.string.payment_methods_management_section_title))
        setNavAction(Destination.NONE)
        val binding = DataBindingUtil.inflate<SimpleCardBinding>(
            inflater, R.layout.topup_modify_creditcard_failure, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.actionButton.setOnClickListener {
            // The flag is set before the pop, so it already holds true when the payment methods
            // screen is shown again.
            UiEventState.loginCredentials.value = true
            popBackStackTo(R.id.paymentMethodsManagement, false)
        }
        return binding.root
    }

    override fun getBackAction(): (() -> Unit)? {
        return {}
    }
}
