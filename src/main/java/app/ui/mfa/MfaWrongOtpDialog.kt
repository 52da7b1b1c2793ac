/*
 * Non-cancellable bottom sheet that opens fully expanded and tracks a page view when created. Its
 * confirm button pops navigation back to the login destination and then closes the sheet.
 * onCreateDialog sets the expanded behaviour. onCreateView then inflates the data-binding layout,
 * sets cancelability, wires the button and tracks the screen.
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
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTrackerDefaults
import app.databinding.MfaWrongOtpDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.very.mobile.R

class MfaWrongOtpDialog : BaseWrongOtpSheet() {

    lateinit var button: Button

    /**
     * Applied as isCancelable in onCreateView, so back presses and outside taps do not dismiss the
     * sheet.
     */
    override fun isDialogCancelable() = false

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
            behaviour.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootBinding: MfaWrongOtpDialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.mfa_wrong_otp_dialog,
            container,
            false
        )
        // Observers in the layout follow the view lifecycle and stop when the view is destroyed.
        rootBinding.lifecycleOwner = viewLifecycleOwner
        isCancelable = isDialogCancelable()
        bindViews(rootBinding)
        showErrorMessage()
        return rootBinding.root
    }

    private fun showErrorMessage() {
        // Skipped when the base class returns no screen name.
        screenName()?.let { it ->
            AnalyticsTrackerDefaults.trackPageViewDefaults(
                context = trackingContext(),
                screenName = it
            )
        }
    }

    fun bindViews(binding: MfaWrongOtpDialogBinding) {
        button = binding.confirmButton
        button.setOnClickListener {
            // Passing false keeps loginFragment and removes only the destinations above it, so the
            // user lands there before the sheet is dismissed.
            findNavController().popBackStack(R.id.loginFragment, false)
            dismiss()
        }
    }

    companion object {
        fun createInstance() = MfaWrongOtpDialog()
    }
}
