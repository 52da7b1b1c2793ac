package dialogs

/**
 * Variant of BaseMessageDialog opened by app.helpers' show*Dialog helpers.
 */
class MessageDialog : BaseMessageDialog() {
    companion object {
        val factory = Factory { MessageDialog() }
    }
}
