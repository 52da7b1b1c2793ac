/*
 * Shows a platform AlertDialog with a title, a message and a single close button. onCreate copies
 * the strings out of arguments, and onCreateDialog later uses them to build the dialog. Pressing
 * the button runs clickCallback and then dismisses the dialog.
 */
package it.dalvara.dea.view.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import it.very.mobile.R

/**
 * Instances are built through newInstance, so title and message always arrive through
 * arguments, which are kept when the fragment is recreated.
 */
class GenericNotificationDialog : DialogFragment(), DialogInterface.OnClickListener {
    private lateinit var title: String
    private lateinit var message: String
    /**
     * This callback is not stored in arguments, so it is null again after the fragment is
     * recreated and the caller must set it anew.
     */
    var clickCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String, message: String): GenericNotificationDialog {
            return GenericNotificationDialog().also {
                val arguments = Bundle().apply {
                    putString("TITLE_KEY", title)
                    putString("MESSAGE_KEY", message)
                }
                it.arguments = arguments
                // Back presses and outside taps do not dismiss the dialog, so the close button is
                // the only way out.
                it.isCancelable = false
            }
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        clickCallback?.invoke()
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These !! assertions throw if either string is absent from arguments.
        title = arguments!!.getString("TITLE_KEY")!!
        message = arguments!!.getString("MESSAGE_KEY")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(getText(R.string.close_button_dialog), this)
            .create()
    }

}
