/*
 * Shows an error bottom sheet. newInstance packs the title, message, close label and cancelable
 * flag into arguments, and the two overrides read them back under the same string keys. If a key
 * is misspelt on either side, the read silently returns null.
 */
package it.dalvara.dea.view.common

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.dalvara.dea.common.gone
import it.dalvara.dea.common.invisible
import it.dalvara.dea.common.visible

open class GenericErrorBottomSheetDialog : BaseBottomDialog() {

    companion object {
        fun newInstance(
            title: String,
            message: String,
            closeButton: String,
            isCancelable: Boolean
        ): GenericErrorBottomSheetDialog {
            return GenericErrorBottomSheetDialog().also {
                val bundle = Bundle()
                bundle.putString("TITLE_KEY", title)
                bundle.putString("MESSAGE_KEY", message)
                bundle.putString("CLOSE_BUTTON", closeButton)
                bundle.putBoolean("IS_CANCELABLE", isCancelable)
                it.arguments = bundle
            }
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
        arguments?.apply {
            title.text = getString("TITLE_KEY")
            // Newlines become <br /> because Html.fromHtml collapses plain line breaks. A missing
            // message becomes an empty string rather than null.
            message.text = Html.fromHtml(
                (getString("MESSAGE_KEY") ?: "").replace("\n","<br />")
            )
            // An empty or missing label hides the right button with gone, so it takes no space.
            // The left button is only made invisible, so it still holds its place in the layout.
            if(getString("CLOSE_BUTTON").isNullOrEmpty()) {
                rightButton.gone()
            } else {
                rightButton.text = getString("CLOSE_BUTTON")
                rightButton.visible()
            }
            leftButton.invisible()
            rightButton.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Returns false both when the key is absent and when there are no arguments, so a dialog built
     * without newInstance reports itself as not cancelable.
     */
    override fun shouldBeCancelable(): Boolean {
        return(
            arguments?.getBoolean("IS_CANCELABLE", false) ?: false
        )

    }
}
