/*
 * Sets up the shared info dialog as a notice that cannot be cancelled. It shows a green info icon,
 * a fixed title and message, and a hidden left button. The OK button only dismisses the dialog.
 */
package dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R

class EnrichmentDialog : BaseInfoDialog() {

    companion object Factory {
        fun create() = (EnrichmentDialog())
    }

    override fun bindViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        topImageView.setImageResource(R.drawable.icon_info_green)
        topImageView.visibility = View.VISIBLE
        title.text = getString(R.string.enrichment_dialog_title)
        message.text = getString(R.string.enrichment_dialog_message)
        leftButton.text = ""
        // INVISIBLE hides the empty left button but keeps its space in the layout, which GONE
        // would not.
        leftButton.visibility = View.INVISIBLE
        rightButton.text = getString(R.string.popup_ok_button)
        rightButton.setOnClickListener { dismiss() }
    }

    override fun isCancelEnabled(): Boolean {
        return false
    }
}
