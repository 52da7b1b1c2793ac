/*
 * Declares three plain constants, BACK, HOME and NONE, with no behavior.
 */
package it.dalvara.dea.view.base

enum class Action {
    BACK,
    HOME,
    NONE
}
