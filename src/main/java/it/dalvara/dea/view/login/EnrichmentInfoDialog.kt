/*
 * Shows a non-cancelable info bottom dialog with a green info image, a fixed title and message,
 * and a single OK button that dismisses it.
 */
package it.dalvara.dea.view.login

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.view.common.BaseBottomDialog

class EnrichmentInfoDialog : BaseBottomDialog() {
    override fun shouldBeCancelable(): Boolean = false
    override fun setupViews(
            topIcon: View,
            topImageView: ImageView,
            title: TextView,
            message: TextView,
            leftButton: AppCompatTextView,
            rightButton: AppCompatTextView
    ) {
        topImageView.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.icon_info_green)
        }
        title.text = getString(R.string.enrichment_dialog_title)
        message.text = getString(R.string.enrichment_dialog_message)

        // The left button is blanked and made invisible rather than gone, so it still takes its
        // layout space and the OK button keeps its place.
        leftButton.apply {
            text = ""
            visibility = View.INVISIBLE
        }
        rightButton.text = getString(R.string.popup_ok_button)
        rightButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(): EnrichmentInfoDialog = EnrichmentInfoDialog()
    }

}
