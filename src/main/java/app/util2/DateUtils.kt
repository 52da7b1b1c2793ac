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
     * Parses text in the given pattern; text that does not match gives null.
     */
    fun parseDate(text: String?, pattern: String): Date? =
        text?.let { runCatching { SimpleDateFormat(pattern, Locale.ITALY).parse(it) }.getOrNull() }

    /**
     * The day-first form the screens show, e.g. 05/03/2024.
     */
    fun toDisplayDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(date)

    /** The date written in [pattern] (SimpleDateFormat letters), in the device's time zone. */
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ITALY).format(date)
}
