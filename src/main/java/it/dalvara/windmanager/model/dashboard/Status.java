/*
 * Seven status constants, from ACTIVE through NONE, in declaration order.
 */
package it.dalvara.windmanager.model.dashboard;

public enum Status {
    ACTIVE,
    IN_ACTIVATION,
    PROCESSING_REQUEST,
    DRAFT,
    CEASED,
    INACTIVE,
    NONE
}
