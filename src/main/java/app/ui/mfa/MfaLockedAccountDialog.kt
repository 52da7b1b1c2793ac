/*
 * Bottom sheet that back presses and outside taps do not dismiss. It opens already expanded,
 * records a page view once its view exists, and closes from its continue button. onCreateDialog
 * sets the expanded state on the BottomSheetDialog behaviour. onCreateView then inflates the
 * data-binding layout, ties it to the view lifecycle, applies cancelability, wires the button and
 * tracks the screen.
 */
package app.ui.mfa

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsTrackerDefaults
import app.databinding.MfaLockedAccountDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.very.mobile.R

class MfaLockedAccountDialog : BaseLockedAccountSheet() {

    lateinit var button: Button

    override fun isDialogCancelable() = false

    /**
     * Left empty, because the content comes from the data-binding layout wired in bindViews.
     */
    override fun bindContent(
        topIcon: View,
        title: TextView,
        message: TextView,
        button: Button
    ) = Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.let {
            val behaviour = it.behavior
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down does not stop the sheet at its collapsed height.
            behaviour.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootBinding: MfaLockedAccountDialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.mfa_locked_account_dialog,
            container,
            false
        )
        rootBinding.lifecycleOwner = viewLifecycleOwner
        isCancelable = isDialogCancelable()
        bindViews(rootBinding)
        showErrorMessage()
        return rootBinding.root
    }

    /**
     * The page view is sent on every view creation, only when screenName is non-null, with
     * trackingContext supplied by the base class.
     */
    private fun showErrorMessage() {
        screenName()?.let { it ->
            AnalyticsTrackerDefaults.trackPageViewDefaults(
                context = trackingContext(),
                screenName = it
            )
        }
    }

    fun bindViews(binding: MfaLockedAccountDialogBinding) {
        // The lateinit button field is set here, so reading it before onCreateView throws.
        button = binding.continueButton
        button.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance() = MfaLockedAccountDialog()
    }
}
