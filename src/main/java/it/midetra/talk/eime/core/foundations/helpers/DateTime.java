/*
 * Date conversions built on SimpleDateFormat. The methods parse strings into Dates, format Dates
 * or the current time into strings, and round the current time or a timestamp down to the fields a
 * pattern keeps. Methods that check their arguments return null when ErrorManager.check fails, and
 * parse failures are reported there with a null result.
 */
package it.midetra.talk.eime.core.foundations.helpers;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTime {
    public static Date getDate(String format) {
        if (!ErrorManager.check(format != null)) return null;

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date nd = null;
        try {
            // Formatting then parsing keeps only the pattern's fields: with yyyy-MM-dd the result
            // is today's midnight in the default time zone.
            nd = dateFormat.parse(dateFormat.format(new Date()));
        } catch (ParseException e) {
            ErrorManager.exception(e);
        }

        return nd;
    }

    public static Date getDateFromString(String dateString, String format, boolean setUTC) {
        if (!(ErrorManager.check(dateString != null && !dateString.isEmpty() && format != null && !format.isEmpty()))) {
            return null;
        }

        DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());

        Date date = null;
        try {
            // With setUTC, the string is read as UTC rather than in the default zone.
            if (setUTC)
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            date = formatter.parse(dateString);
        } catch (ParseException e) {
            ErrorManager.exception(e);
        }

        return date;
    }

    public static Date getDateFromTimestamp(long timestamp, String format) {
        if (!(ErrorManager.check(format != null && !format.isEmpty()))) return null;

        try{
            DateFormat formatter = new SimpleDateFormat(format);
            // The same round trip as getDate, applied to a millisecond timestamp instead of the
            // current time.
            return formatter.parse(formatter.format(new Date(timestamp)));
        }catch(Exception e){
            ErrorManager.exception(e);
        }

        return null;
    }

    public static String getStringDate(String format) {
        if (!ErrorManager.check(format != null)) return null;

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date());
    }

    public static Long getTimestamp() {
        // Whole seconds since the epoch; 1500 ms gives 1.
        return System.currentTimeMillis() / 1000L;
    }

    public static String getStringDate(Date date, String format, boolean setUTC) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        if (setUTC)
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return dateFormat.format(date);
    }
}
