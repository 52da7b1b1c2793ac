/*
 * A navigation-hosted dialog that inflates a fixed recharge layout. Tapping its close text
 * navigates to the top-up destination and then dismisses the dialog. newInstance attaches an empty
 * arguments bundle.
 */
package app.talbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import it.very.mobile.R

@StabilityInferred(parameters = 0)
class RechargeCreditDialog : BaseNavDialog() {

    companion object Factory {
        fun newInstance(): RechargeCreditDialog {
            val args = Bundle()
            val fragment = RechargeCreditDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.recharge_credit_dialog, container, false)
        v.findViewById<TextView>(R.id.ricarica_subito_close)?.setOnClickListener(::onCloseClick)
        return v
    }

    private fun onCloseClick(view: View) {
        // Navigation comes before dismiss, while the dialog is still attached and can resolve its
        // NavController. So closing this dialog always leads to top-up rather than back to the
        // previous screen.
        findNavController().navigate(R.id.to_hometopup)
        dismiss()
    }
}
