/*
 * Builds a non-cancellable interrupt prompt on top of the base dialog: bindContent fills the views
 * supplied by the base with fixed strings and wires the two buttons.
 */
package app.mnp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvents
import analytics.TrackingKeys
import app.helpers.setInvisible
import app.helpers.show
import it.very.mobile.R

class MnpInterruptDialog : MnpInterruptDialogBase() {

    companion object Factory {
        fun newInstance(): MnpInterruptDialog {
            return MnpInterruptDialog()
        }
    }

    /**
     * Tells the base dialog that this prompt does not allow cancelling.
     */
    override fun allowCancel(): Boolean {
        return false
    }

    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        topIcon.setInvisible()
        topImageView.show()
        title.text = getString(R.string.mnp_interrupt_title)
        message.text = getString(R.string.mnp_interrupt_message)
        leftButton.text = getString(R.string.mnp_interrupt_button)
        rightButton.text = getString(R.string.mnp_proceed_button)

        leftButton.setOnClickListener { onLeftButtonClicked(it) }
        rightButton.setOnClickListener { onRightButtonClicked(it) }
    }

    private fun onLeftButtonClicked(view: View) {
        // The left button logs the exit choice, dismisses, then pops back to details_fragment,
        // keeping that destination on the stack because inclusive is false.
        trackEvent(AnalyticsEvents.selectContentEvent, TrackingKeys.mnpExitPrompt, TrackingKeys.mnpExitYes)
        dismiss()
        findNavController().popBackStack(R.id.details_fragment, false)
    }

    private fun onRightButtonClicked(view: View) {
        // The right button only dismisses, leaving navigation unchanged.
        dismiss()
    }
}
