/*
 * Shifts a date by whole calendar months; a negative count moves it backwards.
 */
package it.dalvara.windmanager.helpers

import java.util.Calendar
import java.util.Date

object DateHelper {
    @Suppress("WeakerAccess")
    fun addMonths(date: Date, months: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.MONTH, months)
        return cal.time
    }
}
