/*
 * Lists three date states, ERROR, OK and NONE, with no data.
 */
package it.dalvara.windmanager.model.lineinfo.account

enum class DateStatus {
    ERROR,
    OK,
    NONE
}
