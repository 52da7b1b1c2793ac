/*
 * A bottom sheet that opens fully expanded and binds the activity-scoped DashboardViewModel into
 * the dashboard_info_payment_dialog layout through DashboardHeaderBinding. The only action is the
 * confirm button, which dismisses the sheet and then tells the optional DismissListener.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DashboardHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel

class PaymentInfoDialog : BottomSheetDialogFragment() {

    /**
     * Kept only in this field, not in the arguments. While it is null, confirm only dismisses.
     */
    var listener: DismissListener? = null
    /**
     * Scoped to the host activity, so the sheet shows the same DashboardViewModel instance the
     * activity holds, not a fresh one.
     */
    private val viewModel : DashboardViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // Together with skipCollapsed, the sheet opens at full height, and dragging it down
            // hides it instead of stopping at a peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<DashboardHeaderBinding>(
            inflater, R.layout.dashboard_info_payment_dialog, container, false
        )

        binding.dashboardViewModel = viewModel
        // Bindings observe against the fragment view's lifecycle, not the activity's.
        binding.lifecycleOwner = viewLifecycleOwner
        bindClickListeners(binding)
        return binding.root
    }

    private fun bindClickListeners(binding : DashboardHeaderBinding) {

        binding.confirmButton.setOnClickListener {
            // The sheet is dismissed first, and the listener is called afterwards.
            dismiss()
            listener?.onDismiss()
        }
    }

    companion object {

        fun newInstance(): PaymentInfoDialog {

            return PaymentInfoDialog().apply {
                // The bundle is left empty, because the layout takes its data from the view model,
                // not from the arguments.
                arguments = Bundle().apply {
                }
            }
        }
    }

    interface DismissListener {
        fun onDismiss()
    }
}
