/*
 * Ten units for values: counts, time, euros, data sizes, percentage and NONE.
 */
package it.dalvara.windmanager.model.main;

public enum UnitOfMeasure {
    INTEGER,
    SECONDS,
    MINUTES,
    EUROS,
    MB,
    GB,
    PERCENTAGE,
    BYTE,
    NUMBER,
    NONE;
}
