/*
 * Plain enum of four states with no data or behavior.
 */
package it.dalvara.dea.helpers.enums

enum class State {
    DONE,
    LOADING,
    ERROR,
    INITIAL_ERROR
}
