/*
 * Warning dialog that lists AddOnOfferOutOrder names under an incompatibility title and runs a
 * callback when the user confirms. create stores the list as a serializable argument and passes
 * the callback to the constructor; setupViews reads the list back and builds the message text.
 */
package addon

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.addon.model.AddOnOfferOutOrder
import app.helpers.setInvisible
import app.helpers.show
import it.very.mobile.R

/**
 * The callback lives only in the constructor, so if the system recreates the fragment it becomes
 * the empty default and confirm only dismisses.
 */
internal class IncompatibleAddOnDialog(private val confirmClicked: () -> Unit = {}) :
    ConfirmDialogBase() {
    override fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        // A missing list argument becomes empty, leaving only the title in the message.
        val list = (arguments?.getSerializable("list") as List<AddOnOfferOutOrder>?).orEmpty()

        topIcon.setInvisible()
        topImageView.setImageResource(R.drawable.ic_alert_yellow)
        topImageView.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.expired_color
            ), PorterDuff.Mode.SRC_IN
        )
        topImageView.show()
        val builder = StringBuilder()
        builder.append(
            getString(R.string.addon_incompatible_title) + "\n\n"
        )
        // Each name gets its own bullet line: offers named A and B give the title, a blank line,
        // then "• A" and "• B".
        list.forEach {
            builder.append("• ${it.name}\n")
        }
        message.setText(builder.toString(), TextView.BufferType.SPANNABLE)
        leftButton.text = getString(R.string.cancel)
        rightButton.text = getString(R.string.confirm_button_dialog)

        leftButton.setOnClickListener(::onCancelClicked)
        rightButton.setOnClickListener(::onConfirmClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        confirmClicked()
    }

    companion object Factory {
        fun create(
            list: ArrayList<AddOnOfferOutOrder>,
            confirmClicked: () -> Unit
        ): IncompatibleAddOnDialog {
            val dialog = IncompatibleAddOnDialog(confirmClicked)
            dialog.arguments = Bundle().apply {
                putSerializable("list", list)
            }
            return dialog
        }
    }

}
