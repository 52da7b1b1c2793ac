package it.dalvara.dea.view.common

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import it.dalvara.dea.common.gone
import app.helpers.hide
import app.helpers.show

/**
 * Fills the error sheet from its arguments without calling the parent's setupViews, then makes the
 * right button pop the back stack and close the sheet. newInstance writes the TITLE_KEY,
 * MESSAGE_KEY and CLOSE_BUTTON values that are read here.
 */
class GenericBackErrorBottomSheetDialog : GenericErrorBottomSheetDialog() {
    override fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        // With no arguments, nothing is filled in and no click listener is set.
        arguments?.let { it ->
            title.text = it.getString("TITLE_KEY")
            // Newlines become <br /> because HTML parsing drops them, so "Line one\nLine two"
            // keeps its two lines.
            message.text = Html.fromHtml(
                it.getString("MESSAGE_KEY").orEmpty().replace("\n", "<br />")
            )
            val hideCloseButton = it.getString("CLOSE_BUTTON")
            // A missing or empty CLOSE_BUTTON hides the right button, and the left button is gone
            // in every case.
            if (!hideCloseButton.isNullOrEmpty()) {
                rightButton.text = hideCloseButton
                rightButton.show()
            } else
                rightButton.hide()
            leftButton.gone()
            rightButton.setOnClickListener {
                findNavController().popBackStack()
                this.dismiss()
            }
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
        ) = GenericBackErrorBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putString("TITLE_KEY", title)
                putString("MESSAGE_KEY", message)
                putString("CLOSE_BUTTON", closeButton)
                putBoolean("IS_CANCELABLE", isCancelable)
            }
        }
    }
}
