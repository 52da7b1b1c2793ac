/*
 * Shows a platform AlertDialog with a title, a message and positive and negative buttons, with all
 * four strings passed through arguments by newInstance. onCreate copies them into lateinit fields
 * before onCreateDialog builds the dialog. onClick sends the pressed button to positiveCallback or
 * negativeCallback and then dismisses the dialog.
 */
package it.dalvara.dea.view.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Build the dialog through newInstance, so every string read in onCreate comes from
 * arguments.
 */
class TwoButtonsDialog : DialogFragment(), DialogInterface.OnClickListener {
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var positiveButtonLabel: String
    private lateinit var negativeButtonlabel: String
    /**
     * The callbacks are plain fields rather than arguments, so after the fragment is recreated
     * they are null and a click only dismisses the dialog until they are set again.
     */
    var positiveCallback: (() -> Unit)? = null
    var negativeCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(title: String, message: String, positiveButtonLabel: String, negativeButtonlabel: String): TwoButtonsDialog {
            return TwoButtonsDialog().also {
                val arguments = Bundle().apply {
                    putString("TITLE_KEY", title)
                    putString("MESSAGE_KEY", message)
                    putString("POSITIVE_BUTTON_KEY", positiveButtonLabel)
                    putString("NEGATIVE_BUTTON_KEY", negativeButtonlabel)
                }
                it.arguments = arguments
                // The dialog is not cancelable, so every close goes through onClick via one of the
                // two buttons.
                it.isCancelable = false
            }
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any other button value maps to null and runs no callback, for example BUTTON_NEUTRAL,
        // which this dialog never adds.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> positiveCallback
            DialogInterface.BUTTON_NEGATIVE -> negativeCallback
            else -> null
        }?.invoke()
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments!!.getString("TITLE_KEY")!!
        message = arguments!!.getString("MESSAGE_KEY")!!
        positiveButtonLabel = arguments!!.getString("POSITIVE_BUTTON_KEY")!!
        negativeButtonlabel = arguments!!.getString("NEGATIVE_BUTTON_KEY")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeButtonlabel, this)
            .setPositiveButton(positiveButtonLabel, this)
            .create()
    }

}
