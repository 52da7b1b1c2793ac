package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Calendar clamps the day, so January 31 plus one month gives February's last day.
     */
    fun addMonths(date: Date, months: Int): Date {

        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, months)

        return calendar.time
    }

    /**
     * Parses text in the given pattern (a plain yyyy-MM-dd date by default); text that does not
     * match gives null.
     */
    fun parseDate(text: String?, pattern: String = "yyyy-MM-dd"): Date? =
        text?.let { runCatching { SimpleDateFormat(pattern, Locale.ITALY).parse(it) }.getOrNull() }

    /**
     * The day-first form the screens show, e.g. 05/03/2024.
     */
    fun toDisplayDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(date)

    /** The date written in [pattern] (SimpleDateFormat letters), in the device's time zone. */
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ITALY).format(date)

    fun addDays(date: Date, days: Int): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.DAY_OF_MONTH, days)
    }.time

    fun addHours(date: Date, hours: Int): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.HOUR_OF_DAY, hours)
    }.time

}
