/*
 * Shows a bottom dialog that lists incompatible add-ons and asks the user to confirm. The list
 * travels in the fragment arguments as a serialized ArrayList, and the confirm callback is held as
 * a constructor property. setupViews reads the list back, builds a bulleted message and wires the
 * two buttons.
 */
package it.dalvara.dea.view.addon

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import it.very.mobile.R
import it.dalvara.dea.common.gone
import it.dalvara.dea.common.visible
import it.dalvara.dea.view.common.BaseBottomDialog
import it.dalvara.dea.view.models.AddOnOfferOutOrder

class ActivatingAddOnDialog(val confirmClicked: () -> Unit = {}) : BaseBottomDialog() {

    companion object {
        /**
         * Stores the list under the "list" key, which setupViews reads back, and passes the
         * callback to the constructor.
         */
        fun newInstance(list: ArrayList<AddOnOfferOutOrder>, confirmClicked: () -> Unit): ActivatingAddOnDialog {
            val args = Bundle()
            val fragment = ActivatingAddOnDialog(confirmClicked)
            args.putSerializable("list", list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupViews(topIcon: View, topImageView: ImageView, title: TextView, message: TextView, leftButton: AppCompatTextView, rightButton: AppCompatTextView) {
        // Requires the arguments to be set and to hold an ArrayList of AddOnOfferOutOrder under
        // "list"; requireArguments throws if there are no arguments.
        val list = requireArguments().getSerializable("list") as ArrayList<AddOnOfferOutOrder>
        topIcon.gone()
        topImageView.setImageResource(R.drawable.ic_alert_yellow)
        // SRC_IN keeps the icon's shape but fills it with the given color.
        topImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.expired_color), PorterDuff.Mode.SRC_IN)
        topImageView.visible()

        // Example: add-ons named A and B give "title\n\n• A\n• B\n", where title is the
        // incompatible-add-on string; an empty list leaves only the title and blank line.
        val addOns = StringBuilder()
        addOns.append("${getString(R.string.addon_incompatible_title)}\n\n")
        list.forEach {
            addOns.append("\u2022 ${it.name}\n")
        }

        message.setText(addOns.toString(), TextView.BufferType.SPANNABLE)
        leftButton.text = this.getString(R.string.cancel)
        rightButton.text = this.getString(R.string.confirm_button_dialog)
        leftButton.setOnClickListener {
            dismiss()
        }
        rightButton.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback works with the
            // dialog already closing.
            dismiss()
            confirmClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
