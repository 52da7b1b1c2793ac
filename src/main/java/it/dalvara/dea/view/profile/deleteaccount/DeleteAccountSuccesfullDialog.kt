/*
 * Defines a bottom dialog that tells the user their account deletion went through. The base dialog
 * passes its views to setupViews. That method shows a check image and a title, clears the message
 * and hides the left button. The one remaining button only dismisses the dialog and reports
 * nothing back.
 */
package it.dalvara.dea.view.profile.deleteaccount

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.common.gone
import it.dalvara.dea.common.invisible
import it.dalvara.dea.common.visible
import it.dalvara.dea.view.common.BaseBottomDialog

class DeleteAccountSuccesfullDialog() : BaseBottomDialog() {

    companion object {
        fun newInstance(): DeleteAccountSuccesfullDialog {
            return DeleteAccountSuccesfullDialog()
        }

    }


    override fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {

        topIcon.invisible()

        topImageView.setImageResource(R.drawable.ic_check_confirm)
        topImageView.visible()

        title.text = getString(R.string.delete_account_succesfull_title)

        message.text = ""

        // The left text is cleared and the button is hidden, so no click listener is needed for
        // it.
        leftButton.text = ""
        rightButton.text = getString(R.string.delete_account_succesfull_close)

        leftButton.gone()

        rightButton.setOnClickListener {
            dismiss()
        }


    }
}
