/*
 * Shows Android date, time and date-time picker dialogs, limits them with optional bounds read
 * from an AttachModel, and reports each pick or cancel to an OnDataPickerListener. Each show call
 * creates its own Calendar set to the current moment; it supplies the dialog's initial values and
 * is then filled in and handed to the listener as the result. showRangePicker runs the chosen
 * picker twice through switchRange, first with the start bounds and then with the end bounds, and
 * returns both picks as one range. sendDateMessage turns one or two picked Calendars into a
 * formatted string and fires it as a ChannelDateMessage through GlobalEventsDispatcher.
 */
package it.midetra.talk.eime.core.foundations.helpers;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.events.GlobalEventsDispatcher;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDateMessage;
import it.midetra.talk.eime.presentation.helpers.AttachModel;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtils {

    public static final String TAG = CalendarUtils.class.getSimpleName();
    /**
     * Toast text shown when checkMinMaxTime rejects a picked time, after the time dialog has been
     * reopened.
     */
    public static final String TIME_CHECK_ERROR = "Orario non consentito";
    /**
     * AttachModel key whose String value getAction passes to the listener as the action; values of
     * any other type are ignored.
     */
    public static final String MESSAGE_ACTION_KEY = "MESSAGE_ACTION";
    public static final String DATE_TYPE_KEY = "DATE_TYPE";
    /**
     * Date bound keys read by setMinMaxDate, as a "yyyy-MM-dd" String or a Date; START keys apply
     * to single picks and the first range step, END keys to the second range step.
     */
    public static final String DATE_START_MIN_KEY = "DATE_START_MIN";
    public static final String DATE_START_MAX_KEY = "DATE_START_MAX";
    public static final String DATE_END_MIN_KEY = "DATE_END_MIN";
    public static final String DATE_END_MAX_KEY = "DATE_END_MAX";
    /**
     * Time bound keys read by checkMinMaxTime, as an "H:mm" String or a Date, split between start
     * and end steps the same way as the date keys.
     */
    public static final String TIME_START_MIN_KEY = "TIME_START_MIN";
    public static final String TIME_START_MAX_KEY = "TIME_START_MAX";
    public static final String TIME_END_MIN_KEY = "TIME_END_MIN";
    public static final String TIME_END_MAX_KEY = "TIME_END_MAX";

    /**
     * Chooses which picker showRangePicker shows for both steps; getDateTypeFromRangeType maps it
     * to the matching *_RANGE DateType.
     */
    public enum RangeType {
        DATETIME,
        DATE,
        TIME
    }

    /**
     * The single pickers call only onDateSelectedListener and onDateCancelListener;
     * onRangeDateSelectedListener is called only by showRangePicker once both ends are picked.
     */
    public interface OnDataPickerListener {
        void onDateSelectedListener(Calendar calendar, ChannelDateMessage.DateType dateType, String action);
        void onRangeDateSelectedListener(Calendar calendarStart, Calendar calendarEnd, ChannelDateMessage.DateType dateType, String action);
        void onDateCancelListener();
    }

    /**
     * Uses the start bound keys, as a single pick is never the end of a range.
     */
    public static void showDatePicker(FragmentActivity context, AttachModel attachModel, OnDataPickerListener listener) {
        showDatePicker(context, attachModel, listener, false);
    }

    /**
     * A null context returns without showing a dialog or calling the listener. isEndRange selects
     * the END date bound keys.
     */
    private static void showDatePicker(FragmentActivity context, AttachModel attachModel, OnDataPickerListener listener, boolean isEndRange) {
        if (context == null) return;
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePicker = new DatePickerDialog(context, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Time fields are zeroed so a DATE result is local midnight of the picked day.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The action may be null when the AttachModel has no String action.
                listener.onDateSelectedListener(calendar, ChannelDateMessage.DateType.DATE, getAction(attachModel));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDateCancelListener();
                }
            }
        });
        // Bounds are applied before show, so days outside them cannot be picked in the dialog.
        setMinMaxDate(datePicker, attachModel, isEndRange);
        datePicker.show();
    }

    public static void showDateTimePicker(FragmentActivity context, AttachModel attachModel, OnDataPickerListener listener) {
        showDateTimePicker(context, attachModel, listener, false);
    }

    /**
     * Chains two dialogs: the date dialog's callback opens a time dialog, and the captured year,
     * month and day are only written into the calendar once the time passes the bounds check.
     */
    private static void showDateTimePicker(FragmentActivity context, AttachModel attachModel, OnDataPickerListener listener, boolean isEndRange) {
        if (context == null) return;
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePicker = new DatePickerDialog(context, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                final TimePickerDialog time = new TimePickerDialog(context, R.style.DatePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // On a rejected time this calls the enclosing onDateSet again with the
                        // same date, which opens a fresh time dialog, so the user keeps the chosen
                        // date and only repeats the time step.
                        if(!checkMinMaxTime(hourOfDay, minute, attachModel, isEndRange)){
                            onDateSet(null, year, monthOfYear, dayOfMonth);
                            UtilsApp.showToast(TIME_CHECK_ERROR);
                            return;
                        }
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND,0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        listener.onDateSelectedListener(calendar, ChannelDateMessage.DateType.DATETIME, getAction(attachModel));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                time.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the time step goes back to the date step with the same
                        // end-range flag.
                        showDateTimePicker(context, attachModel, listener, isEndRange);
                    }
                });
                time.show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Only cancelling the date step reports a cancel; cancelling the time step reopens the
        // date step instead.
        datePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDateCancelListener();
                }
            }
        });
        // Date bounds limit the date step; time bounds are checked only after the time is chosen.
        setMinMaxDate(datePicker, attachModel, isEndRange);
        datePicker.show();
    }

    public static void showTimePicker(FragmentActivity context, AttachModel attachModel, OnDataPickerListener listener) {
        showTimePicker(context, attachModel, listener, false);
    }

    /**
     * The time dialog has no built-in limits, so bounds are enforced after selection and a
     * rejected time reopens a new picker with the same isEndRange flag.
     */
    static void showTimePicker(FragmentActivity context, AttachModel attachModel, OnDataPickerListener listener, boolean isEndRange) {
        if (context == null) return;
        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog timePicker = new TimePickerDialog(context, R.style.DatePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if(!checkMinMaxTime(hourOfDay, minute, attachModel, isEndRange)){
                    showTimePicker(context, attachModel, listener, isEndRange);
                    UtilsApp.showToast(TIME_CHECK_ERROR);
                    return;
                }
                // The date fields are overwritten so only hour and minute carry meaning; the TIME
                // formats used by sendDateMessage print nothing but the time.
                calendar.set(Calendar.YEAR, 0);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 0);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                listener.onDateSelectedListener(calendar, ChannelDateMessage.DateType.TIME, getAction(attachModel));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDateCancelListener();
                }
            }
        });
        timePicker.show();
    }

    /**
     * Wraps the caller's listener in a stateful one: the first pick is kept in start and the same
     * picker type reopens with isEndRange true; the second pick sends start and end to the caller.
     * Each picker call makes its own Calendar, so keeping a reference to the first result is not
     * changed by the second pick.
     */
    public static void showRangePicker(final RangeType type, final FragmentActivity context, final AttachModel attachModel, final OnDataPickerListener listener) {
        if (context == null) return;
        switchRange(type, context, attachModel, new OnDataPickerListener() {
            Calendar start = null;

            @Override
            public void onDateSelectedListener(Calendar calendar, ChannelDateMessage.DateType dateType, String action) {
                if (start == null){
                    start = calendar;
                    // Passing this makes the wrapper receive the end pick too, where start is
                    // already set.
                    switchRange(type, context, attachModel, this, true);
                }else {
                    // The per-step DateType is replaced by the range type, and the action reported
                    // is that of the end pick.
                    ChannelDateMessage.DateType t = getDateTypeFromRangeType(type);
                    listener.onRangeDateSelectedListener(start, calendar, t, action);
                }
            }

            // Left empty because the single pickers never call this on the wrapper.
            @Override
            public void onRangeDateSelectedListener(Calendar calendarStart, Calendar calendarEnd, ChannelDateMessage.DateType dateType, String action) {

            }

            // Cancelling the first step cancels the whole range; cancelling the second step drops
            // the stored start and restarts from the first step with a new wrapper.
            @Override
            public void onDateCancelListener() {
                if (start == null){
                    listener.onDateCancelListener();
                }else {
                    start = null;
                    showRangePicker(type, context, attachModel, listener);
                }
            }
        },false);
    }

    /**
     * DATETIME falls to the default and maps to DATETIME_RANGE.
     */
    static ChannelDateMessage.DateType getDateTypeFromRangeType(RangeType type) {
        switch (type) {
            case DATE:
                return ChannelDateMessage.DateType.DATE_RANGE;
            case TIME:
                return ChannelDateMessage.DateType.TIME_RANGE;
            default:
                return ChannelDateMessage.DateType.DATETIME_RANGE;
        }
    }

    /**
     * isEndRange is passed through so the picker reads END bound keys instead of START ones.
     */
    static void switchRange(RangeType type, final FragmentActivity context, final AttachModel attachModel, final OnDataPickerListener listener, boolean isEndRange) {
        switch (type) {
            case DATE:
                showDatePicker(context, attachModel, listener, isEndRange);
                break;
            case TIME:
                showTimePicker(context, attachModel, listener, isEndRange);
                break;
            case DATETIME:
                showDateTimePicker(context, attachModel, listener, isEndRange);
                break;
        }
    }

    /**
     * Single-value overload; no separator or end value is added.
     */
    public static void sendDateMessage(Calendar calendarStart,ChannelDateMessage.DateType type, String action) {
        sendDateMessage(calendarStart,null, type, action);
    }

    /**
     * A range joins both formatted values with "/", e.g. TIME_RANGE picks of 9:00 and 17:30 give
     * "09:00:00/17:30:00". A DATETIME pick of 10:00 local time in a UTC+1 zone is written as
     * 09:00:00.000Z. The action is attached only when non-null.
     */
    public static void sendDateMessage(Calendar calendarStart,Calendar calendarEnd, ChannelDateMessage.DateType type, String action) {
        String t = getFormatFromDateType(type);
        // The locale is fixed, so formatting does not depend on the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(t, Locale.ITALY);
        // The literal 'Z' of the DATETIME format marks the value as UTC.
        if (t.endsWith("'Z'")) sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String val = sdf.format(calendarStart.getTime());
        if (calendarEnd != null){
            val += "/"+sdf.format(calendarEnd.getTime());
        }
        ChannelMessage message = new ChannelDateMessage<>(val, type);
        if (action != null){
            message.setAction(action);
        }
        GlobalEventsDispatcher.getInstance().fireEvent("DYNAMIC_ACTION_INPUT_DATE", message);
    }

    /**
     * Single and range types share one pattern per kind; seconds always print as 00 because every
     * picker zeroes them.
     */
    private static String getFormatFromDateType(ChannelDateMessage.DateType type){
        switch (type){
            case DATE:
            case DATE_RANGE:
                return "yyyy-MM-dd";
            case TIME:
            case TIME_RANGE:
                return "HH:mm:ss";
            default:
                // DATETIME and DATETIME_RANGE use this format. The 'Z' is quoted literal text, so
                // sendDateMessage formats these values in UTC.
                return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        }
    }

    /**
     * Returns null for a null model, a missing key or a non-String value.
     */
    static String getAction(AttachModel attachModel) {
        if (attachModel != null) {
            Object o = attachModel.getData(MESSAGE_ACTION_KEY);
            if (o instanceof String) {
                return (String) o;
            }
        }
        return null;
    }

    /**
     * A null model leaves the dialog unbounded; each bound is set only when getTime yields a
     * usable value.
     */
    private static void setMinMaxDate(DatePickerDialog datePickerDialog, AttachModel attachModel, boolean isEndRange) {

        if(attachModel == null){
            return;
        }

        Object min = attachModel.getData((isEndRange ? DATE_END_MIN_KEY : DATE_START_MIN_KEY));
        Object max = attachModel.getData((isEndRange ? DATE_END_MAX_KEY : DATE_START_MAX_KEY));

        if(min != null){
            long time = getTime(min);
            // -1 is getTime's failure result; because of this check, a bound that resolves to a
            // moment before 1970 is skipped as well.
            if(time > -1){
                datePickerDialog.getDatePicker().setMinDate(time);
            }
        }

        if(max != null){
            long time = getTime(max);
            if(time > -1){
                datePickerDialog.getDatePicker().setMaxDate(time);
            }
        }
    }

    /**
     * A String is parsed as "yyyy-MM-dd" in the default time zone, giving local midnight in
     * milliseconds; a Date gives its own milliseconds; any other type or a parse error gives -1.
     */
    private static long getTime(Object val){
        if(val instanceof String){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ITALY);
            try {
                return sdf.parse((String)val).getTime();
            } catch (ParseException e) {
                EIMeLogger.e("getTime error ", e);
                return -1;
            }
        }else if(val instanceof Date){
            return ((Date)val).getTime();
        }
        return -1;
    }

    /**
     * Returns true when there is no model or no bounds; both limits are inclusive to the minute.
     * With a min of "09:30", 9:29 is rejected and 9:30 accepted. A bound that fails to parse is
     * logged and ignored rather than rejecting the time.
     */
    static boolean checkMinMaxTime(int hourOfDay, int minute, AttachModel attachModel, boolean isEndRange) {

        if(attachModel == null){
            return true;
        }

        Object min = attachModel.getData((isEndRange ? TIME_END_MIN_KEY : TIME_START_MIN_KEY));
        Object max = attachModel.getData((isEndRange ? TIME_END_MAX_KEY : TIME_START_MAX_KEY));

        if(min instanceof String){
            try {
                // A String without ":" makes the index access fail; the catch logs it and this
                // bound is skipped. Parts after the minutes, such as seconds, are not read.
                String[] minString = ((String)min).split(":");
                int hour = Integer.parseInt(minString[0]);
                int m = Integer.parseInt(minString[1]);
                if(hourOfDay < hour || (hourOfDay == hour && minute < m)){
                    return false;
                }
            }catch (Throwable t){
                EIMeLogger.e(TAG, t);
            }
        }else if(min instanceof Date){
            // The Date bound is copied and given the picked hour and minute, so only time of day
            // is compared; the bound's own seconds and milliseconds stay on both sides. With a
            // bound at 14:15, picking 14:14 is rejected.
            try {
                Calendar c = Calendar.getInstance();
                c.setTime((Date)min);
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                if(c.getTime().before((Date)min)){
                    return false;
                }
            }catch (Throwable t){
                EIMeLogger.e(TAG, t);
            }
        }

        if(max instanceof String){
            try {
                String[] maxString = ((String)max).split(":");
                int hour = Integer.parseInt(maxString[0]);
                int m = Integer.parseInt(maxString[1]);
                // Mirrors the min check: with a max of "18:00", 18:00 is accepted and 18:01
                // rejected.
                if(hourOfDay > hour || (hourOfDay == hour && minute > m)){
                    return false;
                }
            }catch (Throwable t){
                EIMeLogger.e(TAG, t);
            }
        }else if(max instanceof Date){
            try {
                Calendar c = Calendar.getInstance();
                c.setTime((Date)max);
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                if(c.getTime().after((Date)max)){
                    return false;
                }
            }catch (Throwable t){
                EIMeLogger.e(TAG, t);
            }
        }

        // Reached when every present bound is met or was skipped after an error.
        return true;
    }
}
