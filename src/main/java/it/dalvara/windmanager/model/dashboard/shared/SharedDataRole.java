/*
 * Three role constants for shared data: PARENT, CHILD and UNKNOWN.
 */
package it.dalvara.windmanager.model.dashboard.shared;

public enum SharedDataRole {
    PARENT,
    CHILD,
    UNKNOWN
}
