/*
 * Fills the pending bottom sheet's title and close button from arguments. An empty or missing
 * close label hides the button with gone; otherwise the label is shown.
 */
package it.dalvara.dea.view.common

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.dalvara.dea.common.gone
import it.dalvara.dea.common.visible

open class GenericPendingBottomSheetDialog : BasePendingBottomDialog() {

    companion object {}

    override fun setupViews(
        pendingTitle: TextView,
        rightButton: AppCompatTextView,
    ) {
        arguments?.apply {
            pendingTitle.text = getString("TITLE_KEY")
            if(getString("CLOSE_BUTTON").isNullOrEmpty()) {
                rightButton.gone()
            } else {
                rightButton.text = getString("CLOSE_BUTTON")
                rightButton.visible()
            }
        }
    }
}
