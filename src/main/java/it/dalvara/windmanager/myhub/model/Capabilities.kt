/*
 * Thirteen hub features as constants; ordinals follow declaration order, so inserting an entry
 * shifts later ordinals.
 */
package it.dalvara.windmanager.myhub.model

enum class Capabilities {
    SHOW_CPE_INFO,
    SHOW_CONNECTED_DEVICE,
    TOGGLE_WIFI,
    TOGGLE_WIFI_RADIO,
    BLOCK_DEVICE,
    RESTRICT_DEVICE,
    BOOST_DEVICE,
    CHANGE_WIFI_SSID_AND_PWD,
    CHANGE_MESH_WIFI_SSID_AND_PWD,
    SPLIT_WIFI_BANDS,
    RESET_CPE_UI_PWD,
    REBOOT_CPE,
    FACTORY_RESET,
}
