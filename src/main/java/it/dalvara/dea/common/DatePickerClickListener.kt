/*
 * Opens a date picker dialog on click. The dialog starts on the year, month and day held in
 * calendar, is limited by the optional maxDate and minDate, and reports the picked date to
 * dateSetListener.
 */
package it.dalvara.dea.common

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import java.util.Calendar
import java.util.Date

class DatePickerClickListener : View.OnClickListener {

    /**
     * All three lateinit fields must be set before the first click, or reading them throws.
     */
    lateinit var context: Context
    lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    lateinit var calendar: Calendar
    var maxDate: Date? = null
    var minDate: Date? = null

    override fun onClick(view: View?) {
        val datePickerDialog = DatePickerDialog(context, dateSetListener, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        maxDate?.let {
            datePickerDialog.datePicker.maxDate = it.time
        }
        minDate?.let {
            datePickerDialog.datePicker.minDate = it.time
        }
        datePickerDialog.show()
    }

}
