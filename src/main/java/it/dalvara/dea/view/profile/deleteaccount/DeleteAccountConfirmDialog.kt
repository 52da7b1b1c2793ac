/*
 * Defines a bottom dialog that asks the user to confirm deleting their account and hands the
 * decision back through a callback. The base dialog calls setupViews with its views. That method
 * fills the views and wires the buttons. The back button only closes the dialog. The delete button
 * closes it and then runs the action passed at construction.
 */
package it.dalvara.dea.view.profile.deleteaccount

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.common.invisible
import it.dalvara.dea.common.visible
import it.dalvara.dea.view.common.BaseBottomDialog

class DeleteAccountConfirmDialog(val confirmClickedAction: () -> Unit) : BaseBottomDialog() {

    /**
     * With this constructor the action is an empty lambda, so pressing delete only closes the
     * dialog and nothing else happens.
     */
    constructor() : this({})

    companion object {
        // This gives the same result as calling the primary constructor directly; the caller's
        // lambda becomes confirmClickedAction.
        fun newInstance(confirmClicked: () -> Unit): DeleteAccountConfirmDialog {
            return DeleteAccountConfirmDialog(confirmClickedAction = confirmClicked)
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

        topImageView.setImageResource(R.drawable.ic_alert)
        topImageView.visible()

        title.text = getString(R.string.delete_account_title)

        // The message is set to empty, so the title alone carries the question under the alert
        // image.
        message.text = ""

        leftButton.text = getString(R.string.delete_account_back)
        rightButton.text = getString(R.string.delete_account_delete)

        leftButton.setOnClickListener {
            dismiss()
        }

        // The dialog is dismissed first and the action runs after it, so any screen the action
        // opens appears with this dialog already closing.
        rightButton.setOnClickListener {
            dismiss()
            confirmClickedAction()
        }

    }
}
