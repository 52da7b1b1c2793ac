/*
 * Two lowercase constants; name() yields principal or guest verbatim.
 */
package it.dalvara.windmanager.myhub.model

enum class WiFiDomain {
    principal,
    guest,
}
