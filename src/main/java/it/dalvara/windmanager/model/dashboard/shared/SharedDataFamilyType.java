/*
 * Five family type constants for shared data: PRE, POST, MULTI, FISSO and FAMOB.
 */
package it.dalvara.windmanager.model.dashboard.shared;

public enum SharedDataFamilyType {
    PRE,
    POST,
    MULTI,
    FISSO,
    FAMOB
}
