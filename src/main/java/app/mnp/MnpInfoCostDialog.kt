/*
 * Shows the MNP activation cost and either a confirm button or a top-up prompt, depending on
 * whether credit is valid. newInstance packs the cost, discount and credit flag into arguments.
 * onCreateView reads them, picks the price text, toggles the buttons and logs a page view. Confirm
 * dismisses and notifies the optional listener; top-up dismisses and navigates.
 */
package app.mnp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import analytics.TrackingKeys
import app.util.TextFormatter
import it.very.mobile.R

class MnpInfoCostDialog : MnpInfoCostDialogBase() {

    private var listener: Listener? = null
    /**
     * Must be assigned before the view is created, since trackDialogShown reads it there and an
     * unset lateinit throws.
     */
    lateinit var analyticsManager: AnalyticsTracker
    /**
     * Overwritten from arguments in onCreateView and read later by getEventName to choose the
     * tracked page.
     */
    private var creditValid: Boolean = true

    interface Listener {
        fun onConfirm()
    }

    companion object Factory {
        fun newInstance(activationCost: String, upfrontDiscount: String, creditValid: Boolean): MnpInfoCostDialog {
            val dialog = MnpInfoCostDialog()
            val bundle = Bundle()
            bundle.putString("activationCost", activationCost)
            bundle.putString("upfrontDiscount", upfrontDiscount)
            bundle.putBoolean("creditValid", creditValid)
            dialog.setArguments(bundle)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.mnp_info_cost_dialog, container, false)
        val activationCost = arguments?.getString("activationCost", "").toString()
        val upfrontDiscount = arguments?.getString("upfrontDiscount", "").toString()
        creditValid = arguments?.getBoolean("creditValid") ?: false

        val submit = view.findViewById<Button>(R.id.mnp_summary_submit)
        val rechargeContainer = view.findViewById<CardView>(R.id.ll_cardview_mnp_summary_recharge)
        val rechargeNow = view.findViewById<LinearLayout>(R.id.layout_mnp_summary_recharge_now)

        val price = view.findViewById<TextView>(R.id.mnp_summary_cost_message)

        // A discount is shown only when non-empty and not starting with "0,0", so "0,00" falls
        // back to the plain cost text.
        if (upfrontDiscount != "" && !upfrontDiscount.startsWith("0,0")){
            price.text = TextFormatter.instance.toSpanned(
                String.format(
                    getString(R.string.mnp_info_dialog_cost_discount),
                    activationCost,
                    upfrontDiscount
                )
            )
        } else {
            price.text = String.format(getString(R.string.mnp_info_dialog_cost), activationCost)
        }

        // Valid credit shows submit and hides the recharge card, otherwise the reverse, so exactly
        // one of the two actions is offered.
        if (creditValid) {
            rechargeContainer.visibility = View.GONE
            submit.visibility = View.VISIBLE
        } else {
            rechargeContainer.visibility = View.VISIBLE
            submit.visibility = View.GONE
        }

        rechargeNow.setOnClickListener { navigateToTopUp(it) }
        submit.setOnClickListener { onSubmitClicked(it) }

        trackDialogShown()
        return view
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private fun navigateToTopUp(view: View) {
        dismiss()
        // Resets the graph's start destination to the dashboard before navigating to top-up.
        findNavController().graph.setStartDestination(R.id.navigation_dashboard)
        findNavController().navigate(R.id.to_top_up_nav)
    }

    private fun onSubmitClicked(view: View) {
        dismiss()
        // The listener is optional; if none was set, confirm only dismisses.
        listener?.onConfirm()
    }

    private fun getEventName() = if (creditValid) TrackingKeys.instance.mnpActivationCostInfo else TrackingKeys.instance.mnpInsufficientCreditAlt

    private fun trackDialogShown() {
        analyticsManager.trackPageView(
            getEventName()
        )
    }
}
