/*
 * Non-cancellable bottom sheet that opens fully expanded, records a page view when its view is
 * created, and closes when its confirm button is pressed. onCreateDialog adjusts the sheet
 * behaviour first. onCreateView then inflates the data-binding layout, applies cancelability,
 * wires the button and tracks the screen, in that order.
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
import app.databinding.MfaExpiredOtpDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.very.mobile.R

class MfaExpiredOtpDialog : BaseMfaBottomSheet() {

    lateinit var button: Button

    /**
     * Read in onCreateView to set isCancelable, so back presses and outside taps do not close the
     * sheet.
     */
    override fun isDialogCancelable() = false

    /**
     * The base class's content hook is left empty; the layout here is wired through bindViews
     * instead.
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
            // Starting expanded with skipCollapsed keeps the sheet from stopping at the collapsed
            // height.
            behaviour.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootBinding: MfaExpiredOtpDialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.mfa_expired_otp_dialog,
            container,
            false
        )
        // Ties the bindings to the view lifecycle, so observers stop along with the view.
        rootBinding.lifecycleOwner = viewLifecycleOwner
        isCancelable = isDialogCancelable()
        bindViews(rootBinding)
        showErrorMessage()
        return rootBinding.root
    }

    private fun showErrorMessage() {
        // Tracks only when the base class supplies a non-null screen name.
        screenName()?.let { it ->
            AnalyticsTrackerDefaults.trackPageViewDefaults(
                context = trackingContext(),
                screenName = it
            )
        }
    }

    fun bindViews(binding: MfaExpiredOtpDialogBinding) {
        button = binding.confirmButton
        button.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance() = MfaExpiredOtpDialog()
    }
}
