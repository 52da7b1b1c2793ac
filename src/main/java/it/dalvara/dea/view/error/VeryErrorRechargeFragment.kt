/*
 * Shows a recharge error screen whose confirm button opens a payment info dialog. The fragment
 * registers itself as that dialog's dismiss listener. On dismiss, the route depends on the line
 * status held by the activity-scoped DashboardViewModel: pay-per-use lines open an external link
 * and other statuses go to the top-up flow. The back button always leaves through the close
 * action.
 */
package it.dalvara.dea.view.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.databinding.DialogButtonsBinding2
import app.dialogs.PaymentInfoDialog
import app.error.HiltVeryErrorRechargeFragment
import app.helpers.openLink
import app.inject.Destination
import app.subscription.SubscriptionChecker.SubscriptionStatus
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel

class VeryErrorRechargeFragment: HiltVeryErrorRechargeFragment(), PaymentInfoDialog.DismissListener {

    private lateinit var binding: DialogButtonsBinding2
    /**
     * The ViewModel is resolved lazily on the first getDashboardViewModel call. It uses the
     * activity's store, extras and factory, so it shares that instance with anything else scoped
     * to the same activity.
     */
    private val dashboardViewModelLazy = createViewModelLazy(DashboardViewModel::class, {requireActivity().viewModelStore}, {requireActivity().defaultViewModelCreationExtras},{requireActivity().defaultViewModelProviderFactory})
    private fun getDashboardViewModel(): DashboardViewModel = dashboardViewModelLazy.value

    private var fromDetails = false

    /**
     * Called first in createContentView; if the arguments or the key are absent, fromDetails stays
     * false.
     */
    private fun readArguments() {
        arguments?.run {
            fromDetails = getBoolean("fromDetails")
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        readArguments()
        setLoadingVisible(false)
        setBottomBarVisible(true)
        setTitle("")
        setNavAction(Destination.NONE)
        setupBackButton { navigateTo(R.id.action_close_very_wrong) }
        binding = DataBindingUtil.inflate(inflater, R.layout.very_wrong_recharge_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.confirmButton.setOnClickListener {
            val dialog = PaymentInfoDialog.newInstance()
            // The fragment itself receives onDismiss, and the dialog lives in the child fragment
            // manager.
            dialog.listener = this
            dialog.show(childFragmentManager, "very_wrong_info_dialog")
        }
        return binding.root
    }

    override fun onDismiss() {
        // A null line status counts as NORMAL and so takes the top-up branch.
        when (getDashboardViewModel().lineStatus.value ?: SubscriptionStatus.NORMAL) {
            SubscriptionStatus.PAY_PER_USE -> openLink("https://operator.example")
            else -> {
                // The loading indicator is shown before navigating to the top-up graph; the link
                // branch leaves it unchanged.
                setLoadingVisible(true)
                navigateTo(R.id.to_top_up_nav)
            }
        }
    }

}
