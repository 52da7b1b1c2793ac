/*
 * Shifts a Date by days or months via a default-zone Calendar; negatives go back, and January 31
 * plus one month clamps to February's end.
 */
package it.dalvara.dea.helpers.data

import java.util.Calendar
import java.util.Date

object DateHelper {
    fun addDays(date: Date, days: Int): Date {
        var cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, days)
        return cal.time
    }

    fun addMonths(date: Date, months: Int): Date {
        var cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.MONTH, months)
        return cal.time
    }
}
