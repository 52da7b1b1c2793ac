/*
 * Shows a bottom dialog telling the user a feature is not available. It fills the views that
 * BaseBottomDialog hands to setupViews with an alert image, fixed strings and one working button.
 * The right button closes the dialog and then runs the confirmClicked callback given at
 * construction, which does nothing by default.
 */
package it.dalvara.dea.view.mgm

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import app.helpers.hide
import it.dalvara.dea.common.invisible
import app.helpers.show
import it.dalvara.dea.view.common.BaseBottomDialog

class MgmNotAvailableDialog(val confirmClicked: () -> Unit = {}) : BaseBottomDialog() {

    override fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        topIcon.hide()
        topImageView.setImageResource(R.drawable.ic_alert)
        topImageView.show()

        title.setText(getString(R.string.mgm_not_available_title))
        message.setText(getString(R.string.mgm_not_available_message))
        leftButton.setText("")
        rightButton.setText(getString(R.string.mgm_not_available_cta))

        // Only the right button is meant to be used: the left one gets empty text and is hidden,
        // though its listener would still dismiss the dialog.
        leftButton.invisible()
        leftButton.setOnClickListener {
            dismiss()
        }

        rightButton.setOnClickListener {
            // Dismiss runs before the callback, so the callback acts after the dialog has been
            // closed.
            dismiss()
            confirmClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(confirmClicked: () -> Unit): MgmNotAvailableDialog {
            return MgmNotAvailableDialog(confirmClicked)
        }
    }
}
