package app.customer

/**
 * Popup kinds that VersioningError maps from its type string.
 */
enum class PopupType {
    NONE, TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6
}
