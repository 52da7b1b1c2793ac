/*
 * Shows a bottom sheet that opens fully expanded and offers two tappable texts. Tapping the title
 * text simply closes the sheet. Tapping the value text sets the view model's flow type to
 * SmartAction.TERMINATE_SMART, navigates to the sender-request destination and then closes the
 * sheet. A page view is logged to analytics each time the content view is built.
 */
package it.dalvara.dea.view.topup.topupdialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.analytics.AnalyticsManager
import it.dalvara.dea.analytics.AnalyticsValues
import app.databinding.GuidelineTextBinding
import app.hilt.topup.SmartAction
import it.dalvara.dea.view.topup.TopUpViewModel

class TerminateAutotopupDialog: BottomSheetDialogFragment() {

    /**
     * Created lazily through the application component's factory and scoped to this fragment.
     */
    private val topUpViewModel: TopUpViewModel by viewModels { applicationComponent.topUpViewModelFactory }

    private val analyticsManager: AnalyticsManager = applicationComponent.analyticsManager

    companion object {
        /**
         * The arguments bundle is empty, but setting it means arguments is non-null for this
         * fragment.
         */
        fun newInstance(): TerminateAutotopupDialog {
            val fragment = TerminateAutotopupDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // Combined with skipCollapsed, dragging the sheet down hides it rather than leaving it
            // in the collapsed peek state.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<GuidelineTextBinding>(inflater, R.layout.terminate_autotopup_dialog, container, false).apply {
            // The activity, not the fragment's view, is the lifecycle owner, so bound observers
            // follow the activity's lifetime.
            lifecycleOwner = this@TerminateAutotopupDialog.activity
        }
        setupListeners(binding)
        // This runs on every view creation, so a recreated view logs the page again.
        analyticsManager.trackPageView(AnalyticsValues.smartTopUpDelete)
        return binding.root
    }

    private fun setupListeners(binding: GuidelineTextBinding) {

        binding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        binding.valueText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flow type is set before navigating, and the sheet is dismissed only after
                // navigation is requested.
                topUpViewModel.setTopUpFlowType(SmartAction.TERMINATE_SMART)
                findNavController().navigate(R.id.to_topupSenderRequest)
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
