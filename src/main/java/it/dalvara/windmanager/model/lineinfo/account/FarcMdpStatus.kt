/*
 * Fixed set of mdp status names, and Enum.valueOf matches them case-sensitively.
 */
package it.dalvara.windmanager.model.lineinfo.account

enum class FarcMdpStatus {
    AUTHORIZED,
    UNAUTHORIZED,
    PENDING_AUTHORIZATION,
    REVOKE,
    REFUSED,
    UNKNOWN
}
