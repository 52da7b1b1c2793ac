/*
 * Shows an error dialog with a title, a message and a call-support action. newInstance stores only
 * a non-empty title and message in arguments. onCreateView reads them with string-resource
 * fallbacks, wires the action and logs a page view. Tapping the action dismisses the dialog and
 * hands a fixed phone number to the optional listener.
 */
package app.mnp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsTracker
import analytics.TrackingKeys
import it.very.mobile.R

class TalbeBexNoCreditDialog : TalbeBexNoCreditDialogBase() {

    private var listener: Listener? = null
    /**
     * Must be set before onCreateView, where trackScreenView uses it; an unset lateinit throws.
     */
    lateinit var analyticsManager: AnalyticsTracker

    interface Listener {
        fun onSupportCalled(phone: String)
    }

    companion object Factory {
        fun newInstance(title: String, message: String): TalbeBexNoCreditDialog {
            val dialog = TalbeBexNoCreditDialog()
            val bundle = Bundle()
            // Empty strings are left out so the defaults in onCreateView apply; for example,
            // newInstance("", "x") shows the default title with message "x".
            if(message.isNotEmpty())
                bundle.putString("MESSAGE", message)
            if(title.isNotEmpty())
                bundle.putString("TITLE", title)
            dialog.setArguments(bundle)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.change_offer_no_credit_dialog, container, false)

        val recharge = view.findViewById<TextView>(R.id.change_offer_no_credit_recharge)
        val icon = view.findViewById<ImageView>(R.id.change_offer_no_credit_icon)
        val title = view.findViewById<TextView>(R.id.change_offer_no_credit_title)
        val message = view.findViewById<TextView>(R.id.change_offer_no_credit_message)

        // The icon is forced visible whatever the layout sets.
        icon.visibility = View.VISIBLE
        title.text = this.arguments?.getString("TITLE", getString(R.string.mnp_error_operator_title))
        message.text = this.arguments?.getString("MESSAGE", getString(R.string.mnp_error_operator_tre_message))
        recharge.text = getString(R.string.mnp_call_support)
        recharge.setOnClickListener { onCallSupportClicked(it) }

        trackScreenView()
        return view
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private fun onCallSupportClicked(view: View) {
        dismiss()
        // Nothing is called if no listener was set, but the dialog still closes.
        listener?.onSupportCalled("5550100")
    }

    private fun getScreenEvent() = TrackingKeys.instance.mnpCarrierError

    private fun trackScreenView() {
        analyticsManager.trackPageView(
            getScreenEvent()
        )
    }
}
