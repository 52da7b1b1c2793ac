/*
 * Shows the activation cost of the mnp request in a bottom sheet. Depending on whether the user
 * has enough credit, it offers either a confirm button or a card that leads to top-up. newInstance
 * packs the cost, the upfront discount and the credit flag into the arguments. onCreateView needs
 * those arguments and reads them before building the cost message and choosing which control to
 * show. The same flag picks the analytics screen name reported at the end of onCreateView.
 */
package it.dalvara.dea.view.mnp

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.analytics.AnalyticsManager
import it.dalvara.dea.analytics.AnalyticsValues

class MnpInfoCostDialog : BottomSheetDialogFragment() {

    val analyticsManager: AnalyticsManager = applicationComponent.analyticsManager
    private var isCreditValid = true

    var listener: MnpInfoCostDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val curView = inflater.inflate(R.layout.mnp_info_cost_dialog, container, false)
        val activationCost = arguments!!.getString("activationCost", "").toString()
        val upfrontDiscount = arguments!!.getString("upfrontDiscount", "").toString()
        // This must be read before trackScreenView runs, since getAnalyticsScreenName branches on
        // this field.
        isCreditValid = arguments?.getBoolean("creditValid") ?: false
        val nowBtn = curView.findViewById<Button>(R.id.mnp_summary_submit)
        val cardRecharge = curView.findViewById<CardView>(R.id.ll_cardview_mnp_summary_recharge)
        val rechargeCard = curView.findViewById<LinearLayout>(R.id.layout_mnp_summary_recharge_now)
        val message = curView.findViewById<TextView>(R.id.mnp_summary_cost_message)
        // Discount strings use a comma as the decimal mark. "" or "0,00" give the plain cost
        // message, while "5,00" fills the discount template with both amounts and renders it as
        // HTML.
        if (upfrontDiscount == "" || upfrontDiscount.startsWith("0,0")) { //no discount case
            message.text = String.format(getString(R.string.mnp_info_dialog_cost), activationCost)
        } else {
            val discountMsg = getString(R.string.mnp_info_dialog_cost_discount)
            val discountCost = discountMsg.format(activationCost, upfrontDiscount)
            message.text = Html.fromHtml(discountCost)
        }

        // Exactly one of the two actions is visible: the confirm button when credit is enough, the
        // recharge card when it is not.
        if (isCreditValid) {
            cardRecharge.visibility = View.GONE
            nowBtn.visibility = View.VISIBLE
        } else {
            cardRecharge.visibility = View.VISIBLE
            nowBtn.visibility = View.GONE
        }
        rechargeCard.setOnClickListener {
            dismiss()
            // The graph's start destination is switched to the dashboard first, so from then on
            // the dashboard, not the earlier start screen, is the graph's root.
            findNavController().graph.setStartDestination(R.id.navigation_dashboard)
            findNavController().navigate(R.id.to_top_up_nav)
        }

        nowBtn.setOnClickListener {
            dismiss()
            // Despite the listener's name, this is the path taken when credit is valid.
            listener?.onRechargeRequested()
        }
        trackScreenView()
        return curView
    }

    fun trackScreenView() {
        analyticsManager.trackEventWithBundle(getAnalyticsScreenName())
    }

    fun getAnalyticsScreenName(): String {
        return if (isCreditValid) AnalyticsValues.mnpActivationCostInfo
        else AnalyticsValues.mnpInsufficientCredit
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface MnpInfoCostDialogListener {
        fun onRechargeRequested()
    }

    companion object {
        fun newInstance(activationCost: String, upfrontDiscount: String, creditValid: Boolean): MnpInfoCostDialog {
            val fragment = MnpInfoCostDialog()
            val args = Bundle()
            args.putString("activationCost", activationCost)
            args.putString("upfrontDiscount", upfrontDiscount)
            args.putBoolean("creditValid", creditValid)

            fragment.arguments = args
            return fragment
        }
    }
}
