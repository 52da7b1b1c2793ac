/*
 * Shows a no-credit dialog whose text depends on an isOption flag carried in the fragment
 * arguments, and whose button closes the dialog and navigates to the top-up destination.
 * newInstance stores the flag, and onCreateView reads it, fills the views, wires the button and
 * records a page view. analyticsManager must be assigned before the view is created, or trackView
 * throws.
 */
package app.talbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.AnalyticsTracker
import analytics.TrackingKeys
import androidx.navigation.fragment.findNavController
import it.very.mobile.R

class TalbeBexNoCreditDialog : BaseDialogFragment() {

    lateinit var analyticsManager: AnalyticsTracker

    fun getScreenName(): String {
        return TrackingKeys.talbeBexInsufficientCredit
    }

    companion object Factory {
        fun newInstance(isOption:Boolean = false): TalbeBexNoCreditDialog {
            val talbeBexNoCreditDialog = TalbeBexNoCreditDialog()
            val bundle = Bundle()
            bundle.putBoolean("isOption",isOption)
            talbeBexNoCreditDialog.arguments = bundle
            return talbeBexNoCreditDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the arguments bundle is missing, the flag falls back to false, which selects the
        // offer texts.
        val isOption = arguments?.getBoolean("isOption") ?: false
        val view: View = inflater.inflate(R.layout.change_offer_no_credit_dialog, container, /* attachToRoot */ false)
        // These non-null assertions throw if the inflated layout lacks any of these ids.
        val buttonRecharge = view.findViewById<TextView>(R.id.change_offer_no_credit_recharge)!!
        val title = view.findViewById<TextView>(R.id.change_offer_no_credit_title)!!
        val message = view.findViewById<TextView>(R.id.change_offer_no_credit_message)!!
        if(isOption){
            // For an option, the title is blanked and the option text goes into the message field.
            title.text = ""
            message.text = getString(R.string.change_option_no_credit_title)
        }else{
            title.text = getString(R.string.change_offer_no_credit_title)
            message.text = getString(R.string.change_offer_no_credit_message)
        }

        buttonRecharge.setOnClickListener {
            onRechargeClick(it)
        }
        trackView()

        return view
    }

    private fun onRechargeClick(view: View){
        dismiss()
        findNavController().navigate(R.id.to_top_up_nav)
    }

    private fun trackView(){
        analyticsManager.trackPageView(getScreenName())
    }
}
