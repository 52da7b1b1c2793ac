/*
 * Shows a bottom sheet that asks the user to confirm ending the automatic top-up. Tapping the
 * value text sets the flow type in the shared view model to TERMINATE_SMART, then navigates to the
 * sender request and closes the sheet. Tapping the title text only closes it. A page view is
 * tracked every time the view is created, so a recreated view records another one.
 */
package app.topup.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import javax.inject.Inject
import analytics.AnalyticsTracker
import analytics.TrackingKeys
import app.databinding.GuidelineTextBinding
import app.hilt.topup.SmartAction

@AndroidEntryPoint
class TerminateAutoTopUpDialog : BaseTerminateDialogFragment() {

    /**
     * Hilt sets this before onCreateView reads it for tracking.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    companion object Factory {
        /**
         * The arguments bundle is empty, and no code here reads it.
         */
        fun newInstance() = TerminateAutoTopUpDialog().apply {
            arguments = Bundle()
        }
    }

    private val viewModel: TopUpViewModel by activityViewModels()

    private fun onTerminateClick(view: View) {
        // The flow type is set before navigation, in the activity-scoped view model.
        viewModel.setTopUpFlowType(SmartAction.TERMINATE_SMART)
        findNavController().navigate(R.id.to_topupSenderRequest)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<GuidelineTextBinding>(
            inflater,
            R.layout.terminate_autotopup_dialog,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        setupBinding(binding)
        // This runs on each view creation, not once per dialog instance.
        analyticsManager.trackPageView(TrackingKeys.instance.activateSim)
        return binding.root
    }

    /**
     * The title text works as the cancel action and the value text as the confirm action.
     */
    private fun setupBinding(binding: GuidelineTextBinding) {
        binding.titleText.setOnClickListener { view: View ->
            onCancelClick(view)
        }

        binding.valueText.setOnClickListener { view: View ->
            onTerminateClick(view)
        }
    }

}
