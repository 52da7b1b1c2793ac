/*
 * Kinds of event; Gson matches the JSON text to these names exactly, case included.
 */
package it.dalvara.windmanager.myhub.model

enum class EventType {
    CPE_INFO,
    CPE_DEVICE,
    CHANGE_MESH_WIFI,
    CHANGE_WIFI_ACCESS,
    FACTORY_RESET,
    REBOOT_CPE,
    TOGGLE_WIFI,
    TOGGLE_WIFI_RADIO,
    RESET_CPE_UI_PWD,
    WIFI_SPLIT_BANDS,
}
