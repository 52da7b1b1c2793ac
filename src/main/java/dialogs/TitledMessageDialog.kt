package dialogs

/**
 * Variant of BaseMessageDialog whose title may be null or empty (then it shows none). Screens open
 * it with newInstance, cancelable as a DialogFragment is by default.
 */
class TitledMessageDialog : BaseMessageDialog() {
    companion object {
        val factory = Factory { TitledMessageDialog() }

        fun newInstance(title: String?, message: String, closeButton: String): TitledMessageDialog =
            factory.create(title, message, closeButton, true)
    }
}
