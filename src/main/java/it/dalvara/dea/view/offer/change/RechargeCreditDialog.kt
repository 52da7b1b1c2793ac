/*
 * Shows a bottom sheet whose close text, when tapped, navigates to the top-up destination and then
 * dismisses the sheet. newInstance builds it with an empty arguments bundle.
 */
package it.dalvara.dea.view.offer.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R

class RechargeCreditDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.recharge_credit_dialog, container, false)
        view.findViewById<TextView>(R.id.ricarica_subito_close)
            ?.setOnClickListener {
                // Navigation is requested first, through the navigation controller found from this
                // fragment, and the sheet is dismissed only after that.
                findNavController().navigate(R.id.to_hometopup)
                dismiss() }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = RechargeCreditDialog().apply {
            arguments = Bundle()
        }
    }
}
