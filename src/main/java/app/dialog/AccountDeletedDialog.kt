/*
 * Result dialog shown after an account is deleted. It fills BaseResultDialog's slots with a check
 * image, a title and a single close button, and logs a screen view.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.hide
import app.helpers.setInvisible
import app.helpers.show
import it.very.mobile.R

class AccountDeletedDialog : BaseResultDialog() {

    companion object {
        fun create(): AccountDeletedDialog {
            return AccountDeletedDialog()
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
        // The plain icon is hidden and the image view takes its place at the top.
        setInvisible(topIcon)
        topImageView.setImageResource(R.drawable.ic_check_confirm)
        show(topImageView)

        title.text = getString(R.string.delete_account_succesfull_title)
        // The message and left button text are blanked, and the left button is then hidden, so
        // only the close button remains.
        message.text = ""

        leftButton.text = ""
        rightButton.text = getString(R.string.delete_account_succesfull_close)

        hide(leftButton)

        rightButton.setOnClickListener { onCloseClick(it) }

        // The view is logged on each setup of the content.
        trackScreen("screen_view", "screen_name", "account_cancellato")
    }

    private fun onCloseClick(view: View) {
        // Closing only dismisses; nothing is reported back to the caller.
        dismiss()
    }

}
