/*
 * Enumerates five view types used when displaying movements.
 */
package it.dalvara.windmanager.model.movements

enum class TreMovementViewType {
    HEADER,
    VALUE,
    SEPARATOR,
    CARD,
    TABS
}
