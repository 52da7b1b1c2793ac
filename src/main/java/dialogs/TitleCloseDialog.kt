package dialogs

/**
 * Variant of BaseMessageDialog opened by app.helpers' show*Dialog helpers.
 */
class TitleCloseDialog : BaseMessageDialog() {
    companion object {
        val factory = Factory { TitleCloseDialog() }
    }
}
