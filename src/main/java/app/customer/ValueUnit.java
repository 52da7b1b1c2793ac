/*
 * Units a value can carry: counts, time, euros, data sizes, percentages.
 */
package app.customer;

public enum ValueUnit {
    INTEGER,
    SECONDS,
    MINUTES,
    EUROS,
    MB,
    GB,
    PERCENTAGE,
    BYTE,
    NUMBER,

    NONE
}
