/*
 * Eight shared data states, listing request and in-progress steps for both activation and
 * deactivation.
 */
package it.dalvara.windmanager.model.dashboard.shared;

public enum SharedDataStatus {
    PENDING,
    ACTIVATION_REQUESTED,
    ACTIVATING,
    ACTIVE,
    DEACTIVATION_REQUESTED,
    DEACTIVATING,
    INACTIVE,
    EXPIRED
}
