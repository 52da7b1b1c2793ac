/*
 * Writes a picked date into a shared Calendar and shows it in a text field, formatted with
 * datePattern and Italian locale names.
 */
package it.dalvara.dea.common

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerOnDateSetListener : DatePickerDialog.OnDateSetListener {

    lateinit var textInput: TextInputEditText
    lateinit var calendar: Calendar
    lateinit var datePattern: String

    override fun onDateSet(picker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Only year, month and day are set, so the calendar keeps its time of day. monthOfYear is
        // zero-based, matching Calendar.MONTH.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val sdf = SimpleDateFormat(datePattern, Locale.ITALIAN)
        textInput.setText(sdf.format(calendar.time))
    }
}
