/*
 * Lists call-to-action kinds, and valueOf matches these names case-sensitively, DL included.
 */
package it.dalvara.windmanager.model.landing

@Suppress("EnumEntryName")
enum class CtaType {
    deeplink,
    link,
    DL,
    popup
}
