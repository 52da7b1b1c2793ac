package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import it.very.mobile.R

/**
 * The message dialog that app.helpers' show*Dialog helpers open: an optional title, a message and
 * one button that closes it. The arguments survive re-creation. MessageDialog, SimpleInfoDialog,
 * TitleCloseDialog and TitledMessageDialog are its variants, each with its own factory.
 */
open class BaseMessageDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean(ARG_CANCELABLE)
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
        // An empty or missing title shows no title bar.
        args.getString(ARG_TITLE)?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        args.getString(ARG_MESSAGE)?.let { builder.setMessage(it) }
        builder.setPositiveButton(args.getString(ARG_CLOSE)) { _, _ -> dismiss() }
        return builder.create()
    }

    /**
     * Builds a dialog of one variant with its arguments set.
     */
    class Factory<T : BaseMessageDialog>(private val make: () -> T) {
        fun create(title: String?, message: String?, closeButton: String, isCancelable: Boolean): T =
            make().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to message,
                    ARG_CLOSE to closeButton,
                    ARG_CANCELABLE to isCancelable
                )
            }

        fun create(title: String?, closeButton: String, isCancelable: Boolean): T =
            create(title, null, closeButton, isCancelable)
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
        const val ARG_CLOSE = "close_button"
        const val ARG_CANCELABLE = "cancelable"

        val factory = Factory { BaseMessageDialog() }
    }
}
