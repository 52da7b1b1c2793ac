/*
 * Fixed set of mdp status-detail names, also closing with UNKNOWN.
 */
package it.dalvara.windmanager.model.lineinfo.account

enum class FarcMdpStatusDetail {
    CONSISTENCY,
    REQUEST,
    HISTORIC,
    UNKNOWN
}
