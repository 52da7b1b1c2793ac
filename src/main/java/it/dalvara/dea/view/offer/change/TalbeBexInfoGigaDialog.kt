/*
 * Shows an informational bottom sheet that closes itself when its close text is tapped.
 * newInstance builds it with an empty arguments bundle.
 */
package it.dalvara.dea.view.offer.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R

class TalbeBexInfoGigaDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.change_offer_info_giga_dialog, container, false)
        // If the layout has no view with this id, no listener is attached and inflation still
        // succeeds.
        view.findViewById<TextView>(R.id.change_offer_info_giga_close)
            ?.setOnClickListener { dismiss() }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = TalbeBexInfoGigaDialog().apply {
            arguments = Bundle()
        }
    }
}
