/*
 * Lists the five kinds of value a Filter's text can be tagged as.
 */
package it.midetra.module.pushcamp.domain

enum class FilterType {
    STRING,
    BOOLEAN,
    INTEGER,
    REAL,
    DATE
}
