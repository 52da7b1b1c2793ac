/*
 * Shows the parent error sheet but makes its right button pop the navigation back stack and close
 * the sheet. newInstance stores the title, message, button text and cancelable flag in the
 * arguments under fixed string keys.
 */
package it.dalvara.dea.view.common

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController

class GenericBackBottomSheetDialog : GenericErrorBottomSheetDialog() {
    override fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        super.setupViews(
            topIcon,
            topImageView,
            title,
            message,
            leftButton,
            rightButton
        )
        // Set after the parent's setup, so this listener replaces any listener the parent put on
        // the button.
        rightButton.setOnClickListener {
            findNavController().popBackStack()
            this.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            title: String,
            message: String,
            closeButton: String,
            isCancelable: Boolean
        ) = GenericBackBottomSheetDialog().apply {
            // Arguments survive fragment recreation, unlike constructor parameters.
            arguments = Bundle().apply {
                putString("TITLE_KEY", title)
                putString("MESSAGE_KEY", message)
                putString("CLOSE_BUTTON", closeButton)
                putBoolean("IS_CANCELABLE", isCancelable)
            }
        }
    }
}
