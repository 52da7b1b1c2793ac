/*
 * Shows a bottom sheet error about the operator, reusing the change_offer_no_credit layout with
 * its own title, message and a single call-support button. The title and message come from the
 * fragment arguments when newInstance stored them, and from string resources otherwise. The button
 * closes the sheet and asks the optional listener to call a fixed number. Every onCreateView call
 * also reports a screen view to the AnalyticsManager taken from the application component.
 */
package it.dalvara.dea.view.mnp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.analytics.AnalyticsManager
import it.dalvara.dea.analytics.AnalyticsValues

class MnpErrorOperatorTreDialog : BottomSheetDialogFragment() {

    val analyticsManager: AnalyticsManager = applicationComponent.analyticsManager

    /**
     * The host sets this after creation; while it is null, the button only closes the sheet.
     */
    var listener: MnpErrorOperatorListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val curView = inflater.inflate(R.layout.change_offer_no_credit_dialog, container, false)
        val btnNotNow = curView.findViewById<TextView>(R.id.change_offer_no_credit_recharge)
        val icon = curView.findViewById<ImageView>(R.id.change_offer_no_credit_icon)
        icon.visibility = View.VISIBLE
        val title = curView.findViewById<TextView>(R.id.change_offer_no_credit_title)
        // The resource default applies when the key is absent, which newInstance causes by
        // skipping empty strings.
        val msgTitle = arguments?.getString("TITLE", getString(R.string.mnp_error_operator_title))
        title.text = msgTitle

        val message = curView.findViewById<TextView>(R.id.change_offer_no_credit_message)
        val msgFromArgs = arguments?.getString("MESSAGE", getString(R.string.mnp_error_operator_tre_message))
        message.text = msgFromArgs

        btnNotNow.text = getString(R.string.mnp_call_support)
        btnNotNow.setOnClickListener {
            dismiss()
            listener?.onCallNumber("5550100")
        }
        trackScreenView()
        return curView
    }

    fun trackScreenView() {
        analyticsManager.trackEventWithBundle(getAnalyticsScreenName())
    }

    fun getAnalyticsScreenName(): String {
        return AnalyticsValues.mnpOwnOperatorError
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface MnpErrorOperatorListener {
        fun onCallNumber(phone: String)
    }

    companion object {
        fun newInstance(title: String, message: String): MnpErrorOperatorTreDialog {
            val fragment = MnpErrorOperatorTreDialog()
            val args = Bundle()
            // Empty strings are left out so that the view falls back to its default resource text
            // instead of showing empty text.
            if (message.isNotEmpty()) {
                args.putString("MESSAGE", message)
            }
            if (title.isNotEmpty()) {
                args.putString("TITLE", title)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
