package dialogs

/**
 * Variant of BaseMessageDialog opened by app.helpers' show*Dialog helpers.
 */
class SimpleInfoDialog : BaseMessageDialog() {
    companion object {
        val factory = Factory { SimpleInfoDialog() }
    }
}
