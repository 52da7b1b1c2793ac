/*
 * Constant names match CasaTreType's JSON keys, plus NONE for neither.
 */
package it.dalvara.windmanager.model.dashboard

enum class CasaTreTypeEnum {
    NONE, DatiNight, DatiDay
}
