/*
 * Shows a fixed, non-cancelable bottom sheet with the generic server error text and one close
 * button, hiding the icon, the image and the left button. Pressing close dismisses the sheet and
 * then sets LiveEventManager.pushEvent to true for whatever observes it.
 */
package it.dalvara.dea.view.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.common.LiveEventManager
import it.dalvara.dea.common.gone
import it.dalvara.dea.common.invisible
import it.dalvara.dea.common.visible

class LoginUpdatePopup : BaseBottomDialog() {
    override fun shouldBeCancelable(): Boolean {
        return false
    }

    companion object {
        fun newInstance(): LoginUpdatePopup {
            return LoginUpdatePopup()
        }
    }

    override fun setupViews(topIcon: View, topImageView: ImageView, title: TextView, message: TextView, leftButton: AppCompatTextView, rightButton: AppCompatTextView) {
        topIcon.invisible()
        topImageView.gone()
        leftButton.invisible()
        rightButton.visible()
        message.text = getString(R.string.generic_server_error)
        rightButton.text = getString(R.string.close_button_dialog)
        rightButton.setOnClickListener {
            dismiss()
            // The value is set after dismiss, so observers react only once the sheet is already
            // closing.
            LiveEventManager.pushEvent.value = true
        }
    }
}
