package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import it.very.mobile.R

/**
 * Information dialog with a title, a message and the single close button (written from the
 * security report's callers, which open it with a title and a message only).
 */
class SingleButtonDialog : BaseMessageDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        if (args.getString(ARG_CLOSE) == null) args.putString(ARG_CLOSE, getString(R.string.close_button_dialog))
        return super.onCreateDialog(savedInstanceState)
    }

    class Factory {
        fun newInstance(title: String?, message: String?): SingleButtonDialog =
            SingleButtonDialog().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message, ARG_CANCELABLE to true)
            }
    }

    companion object {
        val factory = Factory()
    }
}
