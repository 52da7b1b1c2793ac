/*
 * Three connection media; UserDeviceInfo keeps its media field as a string rather than this enum.
 */
package it.dalvara.windmanager.myhub.model

enum class Media {
    WIFI, ETHERNET, OTHER
}
