/*
 * Shows a non-cancelable bottom dialog that asks the user to confirm deactivating an add-on. The
 * add-on name is passed in the arguments and is used only for analytics. Confirmation is reported
 * through the listener, which the caller sets after newInstance. Both buttons dismiss the dialog,
 * and only the right one notifies the listener.
 */
package it.dalvara.dea.view.addon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.common.gone
import it.dalvara.dea.common.visible
import it.dalvara.dea.view.common.BaseBottomDialog

class DectivationBottomDialog : BaseBottomDialog() {
    interface Listener {
        fun onConfirm()
    }

    companion object {
        fun newInstance(addOnName: String): DectivationBottomDialog {
            val args = Bundle()
            val fragment = DectivationBottomDialog()
            args.putString("addOnName", addOnName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupViews(topIcon: View, topImageView: ImageView, title: TextView, message: TextView, leftButton: AppCompatTextView, rightButton: AppCompatTextView) {
        topIcon.gone()
        topImageView.setImageResource(R.drawable.icon_info_green)
        topImageView.visible()
        title.text = getString(R.string.confirm_deactivation_addon)
        message.text = ""
        leftButton.text = this.getString(R.string.cancel)
        rightButton.text = getString(R.string.deactivation_addon_confirm)
        leftButton.setOnClickListener {
            dismiss()
        }
        rightButton.setOnClickListener {
            dismiss()
            // With no listener set, confirming only closes the dialog.
            listener?.onConfirm()
        }

        // The confirmation screen is tracked every time the views are set up; a missing name skips
        // tracking, and any error is swallowed.
        try {
            arguments?.getString("addOnName")?.let {
                AddOnHelper.trackAddOnEvent("addon_conferma_disattivazione", it)
            }
        } catch (e: Throwable) {}
    }
    /**
     * Returns false to the base dialog's cancelable check.
     */
    override fun shouldBeCancelable(): Boolean = false
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listener is not stored in the arguments, so only code that sets it after creating the
     * dialog receives onConfirm.
     */
    var listener: Listener? = null
}
