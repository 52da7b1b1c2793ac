/*
 * Warns the user that some options are incompatible. It shows a title followed by a bulleted list
 * of the offending options' names, with cancel and confirm buttons. The list travels in the
 * arguments bundle under "list", set in newInstance and read back in bindViews. Confirm dismisses
 * the dialog and then runs the callback, while cancel only dismisses.
 */
package app.talbebex

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.addon.model.AddOnOfferOutOrder
import app.helpers.setInvisible
import app.helpers.show
import it.very.mobile.R

@StabilityInferred(parameters = 0)
class IncompatibleOffersDialog(confirmClicked: () -> Unit = {}) :
    BaseAlertDialog() {
    // The callback is held only in this instance, not in the arguments bundle.
    private val onConfirm: () -> Unit = confirmClicked

    companion object Factory {
        fun newInstance(
            list: ArrayList<AddOnOfferOutOrder>,
            confirmClicked: () -> Unit
        ): IncompatibleOffersDialog {
            val args = Bundle()
            val fragment = IncompatibleOffersDialog(confirmClicked)
            // ArrayList is required here because putSerializable needs a Serializable list.
            args.putSerializable("list", list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun bindViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        // Missing arguments or a missing "list" entry give an empty list, so only the title is
        // shown.
        val themeList = arguments?.getSerializable("list") as List<AddOnOfferOutOrder>? ?: emptyList()

        topIcon.setInvisible()

        topImageView.setImageResource(R.drawable.ic_alert_yellow)
        topImageView.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.expired_color),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        topImageView.show()

        // The message is the incompatibility title, a blank line, then one bullet line per option
        // name.
        val message_dialog = buildString {
            append(getString(R.string.offer_incompatible_title) + "\n\n")
            themeList.forEach { theme ->
                append("• ${theme.name}\n")
            }
        }


        message.setText(message_dialog, TextView.BufferType.SPANNABLE)

        leftButton.text = getString(R.string.cancel)
        rightButton.text = getString(R.string.confirm_button_dialog)

        leftButton.setOnClickListener {
            onCancelClick(it)
        }

        rightButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The dialog is dismissed first, and then the confirm callback runs.
        dismiss()
        onConfirm()
    }

}
