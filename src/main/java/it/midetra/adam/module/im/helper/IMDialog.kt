/*
 * A confirm-style dialog fragment set up through its nested Builder, which writes the title,
 * description, button labels, cancellable flag and click listener straight into a new instance's
 * private fields before it is shown. onCreateDialog prepares a window with no title bar, a
 * transparent background and full width. onCreateView inflates the dialog layout, which
 * DialogFragment then uses as the window content. onViewCreated shows and fills only the parts
 * that were set.
 */
package it.midetra.adam.module.im.helper

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import it.midetra.adam.very.R

class IMDialog : DialogFragment() {

    /**
     * Both callbacks have empty defaults, so a caller implements only the buttons it needs.
     */
    interface IMDialogInteraction {
        fun clickPositiveButtonDialog() {}
        fun clickNegativeButtonDialog() {}
    }

    /**
     * The title is the only required value; build returns the same instance every time, so calling
     * it twice does not give two dialogs.
     */
    class Builder(titleDialog: String) {

        private val imDialog = IMDialog()

        init {
            imDialog.titleDialog = titleDialog
        }

        fun build() = imDialog

        fun setDescriptionDialog(descriptionDialog: String): Builder {
            imDialog.descriptionDialog = descriptionDialog
            return this
        }

        fun setPositiveButtonTextDialog(positiveButtonTextDialog: String): Builder {
            imDialog.positiveButtonTextDialog = positiveButtonTextDialog
            return this
        }

        fun setNegativeButtonTextDialog(negativeButtonTextDialog: String): Builder {
            imDialog.negativeButtonTextDialog = negativeButtonTextDialog
            return this
        }

        fun setIsCancellableDialog(isCancellableDialog: Boolean): Builder {
            imDialog.isCancellableDialog = isCancellableDialog
            return this
        }

        fun setClickListenerDialog(onClickListener: IMDialogInteraction): Builder {
            imDialog.onClickListener = onClickListener
            return this
        }

    }

    companion object {
        /**
         * show always uses this tag, so the shown dialog can be found with findFragmentByTag.
         */
        val DIALOG_TAG = "DIALOG_TAG"
    }

    private var titleDialog: String? = null
    private var descriptionDialog: String? = null
    private var positiveButtonTextDialog: String? = null
    private var negativeButtonTextDialog: String? = null
    private var isCancellableDialog: Boolean = true
    private var onClickListener: IMDialogInteraction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = RelativeLayout(activity)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // With no title feature and a transparent background, only the inflated layout is visible;
        // the window width matches the parent and the height wraps the content.
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(container)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleDialog?.let {
            view.findViewById<TextView>(R.id.titleDialog).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.titleDialog).text = it
        }
        descriptionDialog?.let {
            view.findViewById<TextView>(R.id.descriptionDialog).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.descriptionDialog).text = it
        }
        // Buttons are wired, and the cancellable flag applied, only when a listener was given;
        // without one, the fragment keeps its default cancellable behaviour. Each button also
        // needs its label set to appear.
        if (onClickListener != null) {
            positiveButtonTextDialog?.let {
                view.findViewById<Button>(R.id.positiveButtonDialog).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.positiveButtonDialog).text = it
                // The callback runs first and the dialog is dismissed afterwards, so the callback
                // still runs while the dialog is attached.
                view.findViewById<Button>(R.id.positiveButtonDialog).setOnClickListener {
                    onClickListener!!.clickPositiveButtonDialog()
                    this.dismiss()
                }
            }
            negativeButtonTextDialog?.let {
                view.findViewById<Button>(R.id.negativeButtonDialog).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.negativeButtonDialog).text = it
                view.findViewById<Button>(R.id.negativeButtonDialog).setOnClickListener {
                    onClickListener!!.clickNegativeButtonDialog()
                    this.dismiss()
                }
            }
            this.isCancelable = isCancellableDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog, container, false)
    }

    fun show(fragmentManager: FragmentManager) {
        this.show(fragmentManager, DIALOG_TAG)
    }

}
