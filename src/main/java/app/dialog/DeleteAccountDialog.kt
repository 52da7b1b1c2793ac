/*
 * Asks the user to confirm account deletion. The left button only dismisses, while the right
 * button dismisses and then runs the confirmClicked callback given at construction.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.setInvisible
import app.helpers.show
import it.very.mobile.R

/**
 * confirmClicked defaults to an empty lambda, so an instance built without it only dismisses on
 * confirm.
 */
class DeleteAccountDialog(private val confirmClicked: ()->Unit = {}) : BaseResultDialog() {

    companion object {
        fun create(confirmClicked: () -> Unit): DeleteAccountDialog {
            return DeleteAccountDialog(confirmClicked)
        }
    }

    override fun setupContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        // The plain icon is hidden and the alert image is shown in the top slot.
        setInvisible(topIcon)

        topImageView.setImageResource(R.drawable.ic_alert)
        show(topImageView)

        title.text = getString(R.string.delete_account_title)
        message.text = ""

        leftButton.text = getString(R.string.delete_account_back)
        rightButton.text = getString(R.string.delete_account_delete)

        leftButton.setOnClickListener { onCancelClick(it) }
        rightButton.setOnClickListener { onConfirmClick(it) }

        // A screen view is logged each time the content is set up.
        trackScreen("screen_view", "screen_name", "account_cancella_conferma")
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view:View) {
        // The dialog is dismissed before the callback runs, so the callback always runs after the
        // close request.
        dismiss()
        confirmClicked()
    }

}
