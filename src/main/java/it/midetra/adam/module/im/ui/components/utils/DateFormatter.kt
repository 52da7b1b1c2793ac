/*
 * Formats dates in the default locale, with a named template or a raw pattern. It also compares
 * calendar days. isToday and isYesterday build a reference date from the current time and pass it
 * to isSameDay, which compares era, year and day of year in the default time zone.
 */
package it.midetra.adam.module.im.ui.components.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date helpers of the message list: day comparisons for the date headers and fixed templates. */
object DateFormatter {

    /** Formats the date of a date header; null lets the list use its template. */
    fun interface Formatter {
        fun format(date: Date?): String?
    }

    enum class Template(private val template: String) {
        STRING_DAY_MONTH_YEAR("d MMMM yyyy"),
        STRING_DAY_MONTH("d MMMM"),
        TIME("HH:mm");

        fun get(): String = template
    }

    @JvmStatic
    fun format(date: Date?, template: Template): String = format(date, template.get())

    @JvmStatic
    fun format(date: Date?, format: String): String =
        if (date == null) "" else SimpleDateFormat(format, Locale.getDefault()).format(date)

    @JvmStatic
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) return false
        val c1 = Calendar.getInstance().apply { time = date1 }
        val c2 = Calendar.getInstance().apply { time = date2 }
        // The era check keeps dates from different eras apart even when their year and day of year
        // match; a null on either side has already returned false.
        return c1.get(Calendar.ERA) == c2.get(Calendar.ERA) &&
            c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isToday(date: Date?): Boolean = isSameDay(date, Date())

    @JvmStatic
    fun isYesterday(date: Date?): Boolean {
        // Going back through Calendar crosses months and years: on 1 January, yesterday is 31
        // December of the year before.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return isSameDay(date, yesterday.time)
    }
}
