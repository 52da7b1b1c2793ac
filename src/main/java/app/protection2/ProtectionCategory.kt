/*
 * Pairs each protection category with its string in categoriesBlocked JSON. NOT_A_VALID_VALUE is
 * what ProtectionProfile returns for strings that match no other entry.
 */
package app.protection2

enum class ProtectionCategory(private var value: String) {
    PRIVACY("privacyprotection"),
    ANTIVIRUS("networkprotection"),
    WEB_FILTER_HIGH_VERY("webprotection_high_very"),
    WEB_FILTER_HIGH_W3("webprotection_high_w3"),
    WEB_FILTER_MEDIUM("webprotection_med"),
    WEB_FILTER_LOW("webprotection_low"),
    NOT_A_VALID_VALUE("not_a_vald_value");

    fun getValue(): String {
        return this.value
    }
}
