/*
 * Shows a dialog built from the topup_cashrecharge_dialog layout, whose OK button dismisses it,
 * and records a screen view each time the view is created.
 */
package app.topup.ui

import analytics.AnalyticsTracker
import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.dialogs.BaseDialogFragment
import it.very.mobile.R

class TopUpCashRechargeDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.topup_cashrecharge_dialog, container, false)

        view.findViewById<Button>(R.id.btn_ok).setOnClickListener { dismiss() }

        // This runs on every view creation, so recreating the dialog tracks the screen again.
        analyticsManager.trackScreen(TrackingKeys.conventionedPointsOfSale)

        return view
    }

    /**
     * Must be assigned before onCreateView, which reads it; otherwise the lateinit access throws.
     */
    lateinit var analyticsManager: AnalyticsTracker

    companion object {

        fun create() = TopUpCashRechargeDialog()
    }
}
