/*
 * Shows the cost screen of the number-porting flow, reading the current offer and prices from an
 * activity-scoped DashboardViewModel and the porting total and balance from an activity-scoped
 * MnpViewModel. Before inflating the data-bound layout, it sets up the toolbar and an exit dialog
 * on back, and writes the offer's national data allowance, in GB, into the MnpViewModel for the
 * layout. Binding then wires the buttons and the subtitle, which compares the discounted offer
 * price with the porting total.
 */
package it.dalvara.dea.view.mnp

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.MnpBinding2 as MnpInfoCostFragmentBinding
import app.detail.CoverageScope
import app.helpers.bytesToGb
import app.helpers.showExitDialog
import app.inject.Destination
import app.mnp.MnpInfoCostHiltFragment
import app.plan.usage.SubscriptionUsage
import app.util.TextFormatter
import analytics.TrackingKeys
import dialogs.TitledMessageDialog
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class MnpInfoCostFragment : MnpInfoCostHiltFragment() {

    /**
     * Scoped to the activity, so values set on earlier screens of the flow are read here.
     */
    private val mnpViewModel: MnpViewModel by activityViewModels()

    private val dashboardViewModel: DashboardViewModel by activityViewModels()


    override val screenName: String
        get() = TrackingKeys.mnpCostInfo

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setBottomBarVisible(true)
        setTitle(getString(R.string.porta_numero_in_very))
        setLoadingVisible(false)
        setNavAction(Destination.NONE)

        setupBackButton { showExitDialog(childFragmentManager) }

        // National data allowance of the current offer, in GB
        mnpViewModel.dataText.setValue(
                bytesToGb(dashboardViewModel
                        .getLastOffer()
                        ?.asPlan()
                        ?.option
                        ?.let { with(SubscriptionUsage) { it.findDataBundle(CoverageScope.NATIONAL) }?.total }
                        ?.toLong())
                        .toInt().toString()
        )

        // The lifecycle owner is set before bindViews and onViewReady, so LiveData in the layout
        // updates only while the view exists.
        return DataBindingUtil.inflate<MnpInfoCostFragmentBinding>(inflater, R.layout.mnp_info_cost_fragment, container, false).apply {
            setViewModel(mnpViewModel)
            lifecycleOwner = viewLifecycleOwner
            bindViews()
            onViewReady()
        }.root
    }

    /**
     * Empty hook, run after binding; subclasses can override it.
     */
    protected open fun onViewReady() {

    }

    private fun MnpInfoCostFragmentBinding.bindViews() {
        primaryButton.setOnClickListener { navigateTo(R.id.to_next_mnp_info_cost_fragment) }
        // Returns to the OTP request screen and keeps it on the back stack.
        secondaryButton.setOnClickListener { popBackStackTo(R.id.mnp_request_otp_fragment, inclusive = false) }
        subtitleText.text = buildCostText()
        // The binding field is nullable, so the dialog is wired only when the layout has this
        // view.
        detailText?.setOnClickListener {
            TitledMessageDialog.newInstance(
                    "",
                    getString(R.string.minuti_sms_consumo_dialog),
                    getString(R.string.lbl_chiudi)
            ).show(childFragmentManager, "dataOnlyDialog")
        }
        summaryLayout.setOnClickListener {
            // The graph's start destination is reset to the dashboard before the top-up flow
            // opens.
            findNavController().graph.setStartDestination(R.id.navigation_dashboard)
            findNavController().navigate(R.id.to_top_up_nav)
        }
    }

    private fun buildCostText(): Spanned {
        var priceConDiscount = dashboardViewModel.price.value
        val discount = dashboardViewModel.discount.value ?: 0.0
        // For example, price 9.99 and discount 2.0 give 7.99, rounded half-even to two decimals;
        // with no price, no discount is applied.
        if (discount > 0 && priceConDiscount != null) {
            priceConDiscount = (BigDecimal(priceConDiscount - discount)).setScale(2, RoundingMode.HALF_EVEN)
                    .toDouble()
        }
        // Both values are nullable Doubles, so two nulls also count as the same cost.
        return if (priceConDiscount == mnpViewModel.total.value) {
            TextFormatter.toSpanned(getString(R.string.mnp_info_same_cost))
        } else if ((mnpViewModel.balance.value ?: 0.0) != 0.0) {
            TextFormatter.toSpanned(String.format(getString(R.string.rinnovo_offerta_passera), priceConDiscount, mnpViewModel.total.value))
        } else {
            TextFormatter.toSpanned(String.format(getString(R.string.mnp_info_cost_title, priceConDiscount, mnpViewModel.total.value)))
        }
    }

    companion object
}
