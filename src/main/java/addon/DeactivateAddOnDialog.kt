/*
 * Confirmation dialog shown before an add-on is deactivated, made through create so the add-on
 * name travels in the arguments bundle. setupViews fills the base dialog's views and logs a page
 * view with that name; confirming dismisses and then notifies the listener given to setListener.
 */
package addon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.setInvisible
import app.helpers.show
import it.very.mobile.R

class DeactivateAddOnDialog : InfoDialogBase() {
    /**
     * Kept only in a field, not in arguments, so it is null after the system recreates the
     * fragment, and a confirm then only dismisses.
     */
    private var listener: ConfirmListener? = null

    companion object Factory {
        fun create(addOnName: String): DeactivateAddOnDialog {
            val dialog = DeactivateAddOnDialog()
            dialog.arguments = Bundle().apply {
                putString("addOnName", addOnName)
            }
            return dialog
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
        topIcon.setInvisible()
        topImageView.setImageResource(R.drawable.icon_info_green)
        topImageView.show()

        title.text = getString(R.string.confirm_deactivation_addon)
        message.text = ""
        leftButton.text = getString(R.string.cancel)
        rightButton.text = getString(R.string.deactivation_addon_confirm)
        leftButton.setOnClickListener(::onCancelClicked)
        rightButton.setOnClickListener(::onConfirmClicked)

        // The try/catch keeps a logging failure from stopping setup; with no name argument nothing
        // is logged.
        try {
            arguments?.getString("addOnName", null)?.let {
                AnalyticsTracker.logEvent(
                    analyticsManager = this.analyticsManager,
                    screenName = "addon_conferma_disattivazione",
                    addOnName = it
                )
        }
        } catch (err: Throwable) {
        }
    }

    override fun isDismissible(): Boolean {
        return false
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Dismisses first, then calls onConfirm; with no listener set the tap only closes the dialog.
     */
    private fun onConfirmClicked(view: View) {
        dismiss()
        listener?.onConfirm()
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
