/*
 * Bottom dialog that lists add-on offers by name under an incompatibility heading, with cancel and
 * confirm buttons. newInstance puts the list in the arguments Bundle under "list", and the
 * setupViews override reads it back to build the message. Confirm dismisses the dialog first and
 * then runs the callback given at creation.
 */
package it.dalvara.dea.view.offer.change

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import it.very.mobile.R
import app.helpers.hide
import app.helpers.show
import it.dalvara.dea.view.common.BaseBottomDialog
import it.dalvara.dea.view.models.AddOnOfferOutOrder

class ActivatingOfferDialog(val confirmClicked: () -> Unit = {}) : BaseBottomDialog() {

    override fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {

        // requireArguments throws when no arguments are set, so the dialog must be built through
        // newInstance.
        val list = requireArguments().getSerializable("list") as ArrayList<AddOnOfferOutOrder>

        topIcon.hide()
        topImageView.setImageResource(R.drawable.ic_alert_yellow)

        topImageView.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.expired_color),
            PorterDuff.Mode.SRC_IN
        )

        topImageView.show()

        val descFinal = StringBuilder()

        // With names A and B the message is the heading, a blank line, then "• A" and "• B" on
        // lines of their own.
        descFinal.append(getString(R.string.offer_incompatible_title) + "\n\n")
        for (item in list) {
            descFinal.append("•" + " " + item.name + "\n")
        }
        message.setText(descFinal.toString(), TextView.BufferType.SPANNABLE)
        leftButton.text = getString(R.string.cancel)
        rightButton.text = (getString(R.string.confirm_button_dialog))

        leftButton.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed before the callback runs, so the callback runs with the dialog
        // already closing.
        rightButton.setOnClickListener {
            dismiss()
            confirmClicked()
        }
    }

    companion object {

        fun newInstance(
            list: ArrayList<AddOnOfferOutOrder>,
            confirmClicked: () -> Unit
        ): ActivatingOfferDialog {

            val args = Bundle()

            // The callback is held only by the constructor and not in the Bundle; an instance
            // created without it falls back to the empty default.
            val fragment = ActivatingOfferDialog(confirmClicked)
            args.putSerializable("list", list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

}
