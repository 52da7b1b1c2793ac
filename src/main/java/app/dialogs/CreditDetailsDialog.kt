/*
 * Shows a dialog with two credit amounts, remaining and prize, read from the fragment arguments
 * that newInstance sets. Each amount goes through the residual_credit string, and its dots are
 * turned into commas. The exit button dismisses the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import it.very.mobile.R

class CreditDetailsDialog : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // arguments!! throws if the dialog was built without arguments, which newInstance always
        // supplies. A missing key yields 0.0, which shows as "0.0".
        val remainingCredit =
            arguments!!.getDouble("remaining", 0.00).toString()
        val prizeCredit =
            arguments!!.getDouble("prize", 0.00).toString()
        val view = inflater.inflate(R.layout.details_credit_dialog, container, false)
        // The Double goes to text and then to Float before formatting. replace changes every dot
        // in the formatted text, so a result of "12.50" would show as "12,50".
        view.findViewById<TextView>(R.id.remaining_credit).text =
            String.format(
                getString(R.string.residual_credit, remainingCredit.toFloat()).replace(
                    '.',
                    ','
                )
            )

        view.findViewById<TextView>(R.id.prize_credit).text =
            String.format(
                getString(R.string.residual_credit, prizeCredit.toFloat()).replace(
                    '.',
                    ','
                )
            )

        view.findViewById<Button>(R.id.btn_exit_details_credit).setOnClickListener {
            dismiss()
        }

        return view
    }

    companion object {

        fun newInstance(
            remainingCredit: Double,
            prizeCredit: Double
        ): CreditDetailsDialog {
            return CreditDetailsDialog().apply {
                arguments = Bundle().apply {
                    putDouble("remaining", remainingCredit)
                    putDouble("prize", prizeCredit)
                }
            }
        }
    }
}
