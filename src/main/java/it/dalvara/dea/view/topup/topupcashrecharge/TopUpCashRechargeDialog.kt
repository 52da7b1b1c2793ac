/*
 * A bottom sheet that shows the cash recharge information layout and closes itself when its OK
 * button is tapped. Each time its view is built, it records a screen view through the host
 * activity's analytics manager.
 */
package it.dalvara.dea.view.topup.topupcashrecharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import it.dalvara.dea.view.MainActivity
import it.dalvara.dea.analytics.AnalyticsValues

class TopUpCashRechargeDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * The empty Bundle means the fragment's arguments are never null.
         */
        fun newInstance() =
                TopUpCashRechargeDialog().apply {
                    arguments = Bundle()
                }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.topup_cashrecharge_dialog, container, false)
        val closeButton: Button = rootView.findViewById(R.id.btn_ok)
        // Tapping OK only dismisses the sheet. The screen tracking below casts the host to
        // MainActivity, so any other host activity throws, and each view recreation records the
        // screen again.
        closeButton.setOnClickListener {
            dismiss()
        }

        (activity as MainActivity).analyticsManager.trackScreen(AnalyticsValues.counterTopUpInfo)
        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }
}
