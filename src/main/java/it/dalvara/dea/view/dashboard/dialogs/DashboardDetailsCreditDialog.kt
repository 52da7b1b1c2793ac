/*
 * Shows two credit amounts in a bottom sheet. newInstance stores them in the argument bundle under
 * "remaining" and "prize", onCreateView reads them back into two labels through the
 * residual_credit string, and the exit button only dismisses the sheet.
 */
package it.dalvara.dea.view.dashboard.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R

class DashboardDetailsCreditDialog: BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            remainingCredit: Double,
            prizeCredit: Double):DashboardDetailsCreditDialog{
            val fragment = DashboardDetailsCreditDialog()
            val arguments = Bundle()
            arguments.putDouble("remaining", remainingCredit)
            arguments.putDouble("prize", prizeCredit)
            fragment.arguments = arguments
            return fragment
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment has no arguments; a missing key reads as 0.0, which then shows as
        // zero.
        val remainingCredit = arguments!!.getDouble("remaining", 0.0).toString()
        val remainingPrizeCredit = arguments!!.getDouble("prize", 0.0).toString()

        val view =
            inflater.inflate(R.layout.details_credit_dialog, container, false)

        val totalLabel = view.findViewById<TextView>(R.id.remaining_credit)
        // The value goes from Double to String to Float before formatting, and every '.' in the
        // finished text, including any that come from the resource itself, becomes ','; for
        // example 12.5 is shown as 12,5.
        totalLabel.text =
            String.format(getString(R.string.residual_credit, remainingCredit.toFloat()).replace('.',','))
        val prizeLabel = view.findViewById<TextView>(R.id.prize_credit)
        prizeLabel.text =
            String.format(getString(R.string.residual_credit, remainingPrizeCredit.toFloat()).replace('.',','))
        val btnExit = view.findViewById<Button>(R.id.btn_exit_details_credit)
        btnExit.setOnClickListener {
            dismiss()
        }
        return view
    }




    override fun onDestroyView() {
        super.onDestroyView()
    }
}
