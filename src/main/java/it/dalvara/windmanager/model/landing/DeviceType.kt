/*
 * Lists device kinds, and PHONE matches DeviceInformation's default deviceType string.
 */
package it.dalvara.windmanager.model.landing

enum class DeviceType {
    PHONE,
    TABLET
}
