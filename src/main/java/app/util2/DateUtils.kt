package app.util2

import java.util.Calendar
import java.util.Date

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
}
