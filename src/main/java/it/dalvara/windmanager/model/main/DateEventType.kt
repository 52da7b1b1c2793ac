/*
 * Two kinds of date event: RENEWAL and EXPIRY.
 */
package it.dalvara.windmanager.model.main

enum class DateEventType {
    RENEWAL, EXPIRY
}
