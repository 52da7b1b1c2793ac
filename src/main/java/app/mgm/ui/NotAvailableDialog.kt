/*
 * A bottom sheet saying a feature is not available, filled into the views that
 * NotAvailableDialogBase passes to bindContent. It shows an icon, a fixed title, a message taken
 * from a string resource and one confirm button, while the left button is blanked and hidden. In
 * error mode the icon becomes the red warning and the title turns red. Factory.create builds the
 * same dialog but requires an onConfirm.
 */
package app.mgm.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.helpers.hide
import dialogs.BaseBottomSheetDialog
import app.helpers.setInvisible
import app.helpers.show
import it.very.mobile.R

class NotAvailableDialog(
        messageResId: Int = R.string.mgm_not_available_message,
        isError: Boolean = false,
        private val onConfirm: () -> Unit = {}
) : NotAvailableDialogBase() {

    // The message and the error look are kept in the arguments, which the fragment manager hands
    // back to the dialog it makes again (after a rotation, with no constructor arguments); onConfirm
    // is not, so there the button only closes the sheet.
    init {
        arguments = bundleOf("messageResId" to messageResId, "isError" to isError)
    }

    // These are read from the arguments on each access, so init has to set the arguments before
    // the sheet binds, or requireArguments throws.
    private val messageResId get() = requireArguments().getInt("messageResId")
    private val isError get() = requireArguments().getBoolean("isError")

    override fun bindContent(
            topIcon: View,
            topImageView: ImageView,
            title: TextView,
            message: TextView,
            leftButton: AppCompatTextView,
            rightButton: AppCompatTextView
    ) {
        topIcon.setInvisible()
        // When isError is false, the title keeps its default colour and the icon is the plain
        // alert.
        topImageView.setImageResource(if (isError) R.drawable.icon_alerts_warning_red else R.drawable.ic_alert)
        topImageView.show()
        title.text = getString(R.string.mgm_not_available_title)
        message.text = getString(messageResId)
        if (isError) title.setTextColor(Color.RED)
        leftButton.text = ""
        rightButton.text = getString(R.string.mgm_not_available_cta)
        leftButton.hide()
        // The hidden left button still gets a handler, which only dismisses the sheet.
        leftButton.setOnClickListener(::onCancelClick)
        rightButton.setOnClickListener(::onConfirmClick)
    }

    // The sheet is dismissed before onConfirm runs. In a sheet the system has recreated, onConfirm
    // is the empty default.
    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
        onConfirm()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    // Works like the constructor except that onConfirm has no default, so callers of create must
    // pass one.
    companion object Factory {
        fun create(
                messageResId: Int = R.string.mgm_not_available_message,
                isError: Boolean = false,
                onConfirm: () -> Unit
        ) = NotAvailableDialog(
                messageResId = messageResId,
                isError = isError,
                onConfirm = onConfirm
        )
    }
}
