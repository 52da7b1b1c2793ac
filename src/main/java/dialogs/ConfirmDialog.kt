package dialogs

import android.app.Dialog
import android.os.Bundle

/**
 * Variant of BaseMessageDialog that tells the user something went wrong and closes with OK (the
 * chat opens it when a link cannot be opened).
 */
class ConfirmDialog : BaseMessageDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        if (args.getString(ARG_CLOSE).isNullOrEmpty()) args.putString(ARG_CLOSE, getString(android.R.string.ok))
        return super.onCreateDialog(savedInstanceState)
    }

    class ConfirmFactory {
        private val factory = Factory { ConfirmDialog() }

        fun newInstance(title: String?, message: String?): ConfirmDialog =
            factory.create(title, message, "", true)
    }

    companion object {
        val factory = ConfirmFactory()
    }
}
