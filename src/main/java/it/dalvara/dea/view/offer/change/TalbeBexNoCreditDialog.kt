/*
 * Shows a bottom sheet about insufficient credit and records a page view for it each time its view
 * is created. Tapping the recharge text only dismisses the sheet. Analytics go through the
 * application-wide manager, and the screen name is read from a constant on every access.
 */
package it.dalvara.dea.view.offer.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.analytics.AnalyticsManager
import it.dalvara.dea.analytics.AnalyticsValues

class TalbeBexNoCreditDialog : BottomSheetDialogFragment() {

    val analyticsManager: AnalyticsManager = applicationComponent.analyticsManager
    val analyticsScreen: String
        get() = AnalyticsValues.talbeBexInsufficientCredit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.change_offer_no_credit_dialog, container, false)
        view.findViewById<TextView>(R.id.change_offer_no_credit_recharge)
            .setOnClickListener { dismiss() }
        // Tracking runs in onCreateView, so each time the view is recreated for the same fragment
        // the page is logged again.
        trackScreen()
        return view
    }

    fun trackScreen() {
        analyticsScreen?.let { analyticsManager.trackPage(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance() = TalbeBexNoCreditDialog().apply {
            arguments = Bundle()
        }
    }
}
