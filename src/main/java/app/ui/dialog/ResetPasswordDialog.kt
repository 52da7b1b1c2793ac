/*
 * Shows a fixed reset-password notice through BaseInfoDialog's bindViews hook, filling the title,
 * message and both button labels from string resources. The left button only closes the dialog.
 * The right one first fires UserInfoFragment.passwordRecoveredEvents and then closes it.
 * isCancelEnabled returns false, and instances come from the companion's create.
 */
package app.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dialog.BaseInfoDialog
import it.very.mobile.R
import it.dalvara.dea.view.profile.userinfo.UserInfoFragment

class ResetPasswordDialog : BaseInfoDialog() {
    override fun bindViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        title.text = getString(R.string.reset_password_toast_title)
        message.text = getString(R.string.reset_password_toast_message)
        leftButton.text = getString(R.string.reset_password_toast_left)
        rightButton.text = getString(R.string.reset_password_toast_right)
        // Both listeners hand the dialog itself to the private companion handlers, which keep no
        // state of their own.
        leftButton.setOnClickListener { ResetPasswordDialog.onLeftButtonClick(this, it) }
        rightButton.setOnClickListener { ResetPasswordDialog.onRightButtonClick(this, it) }
    }

    override fun isCancelEnabled() = false

    companion object {
        fun create() = ResetPasswordDialog()

        private fun onLeftButtonClick(dialog: ResetPasswordDialog, view: View) {
            dialog.dismiss()
        }

        private fun onRightButtonClick(dialog: ResetPasswordDialog, view: View) {
            UserInfoFragment.passwordRecoveredEvents.trigger()
            dialog.dismiss()
        }
    }
}
