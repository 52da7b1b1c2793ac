/*
 * Asks the user to confirm leaving the mnp flow in a non-cancelable bottom dialog built by
 * BaseBottomDialog. Confirming with the left button logs an analytics selection, closes the dialog
 * and pops the navigation back stack to details_fragment. The right button only closes the dialog,
 * so the flow continues.
 */
package it.dalvara.dea.view.mnp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import it.very.mobile.R
import it.dalvara.dea.analytics.AnalyticsConstants
import it.dalvara.dea.analytics.AnalyticsValues
import app.helpers.hide
import app.helpers.show
import it.dalvara.dea.view.common.BaseBottomDialog

class ExitFromMnpDialog : BaseBottomDialog() {

    override fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        topIcon.hide()
        topImageView.show()

        title.setText(getString(R.string.mnp_interrupt_title))
        message.setText(getString(R.string.mnp_interrupt_message))
        leftButton.setText(getString(R.string.mnp_interrupt_button))
        rightButton.setText(getString(R.string.mnp_proceed_button))

        leftButton.setOnClickListener {
            // Records the confirmed exit as a content selection before the dialog is closed and
            // the flow is popped.
            trackEvent(
                AnalyticsConstants.SELECT_CONTENT,
                AnalyticsValues.mnpExit,
                AnalyticsValues.mnpExitYes
            )
            dismiss()
            // With inclusive set to false, every destination above details_fragment is popped and
            // details_fragment itself stays as the visible screen.
            findNavController().popBackStack(R.id.details_fragment, false)
        }

        rightButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reports false to BaseBottomDialog, so the dialog is not set up as cancelable and the two
     * buttons are the intended ways to close it.
     */
    override fun shouldBeCancelable(): Boolean = false

    companion object {
        fun newInstance(): ExitFromMnpDialog {
            // The arguments are an empty Bundle, and the dialog reads nothing from them.
            val fragment = ExitFromMnpDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
