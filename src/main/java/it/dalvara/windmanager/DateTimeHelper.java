/*
 * Converts between date strings and Date objects using the named patterns resolved by getPattern.
 * Every parse and format goes through createDateFormat, which builds a new SimpleDateFormat in the
 * default locale with the Europe/Rome time zone, so the text is always read and written as Rome
 * wall-clock time. convertDate chains parseDate and formatting, and falls back to the input text
 * when parsing fails.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeHelper {

    /**
     * Logical formats mapped to concrete patterns in getPattern; several constants share a
     * pattern, and two depend on the device language.
     */
    public enum WindDateFormat {
        DATE_TIME_ISO_FULL,
        DATE_TIME_ISO,
        PRINT_DATE_FORMAT,
        PRINT_TIME_FORMAT,
        USAGE_DATE_FORMAT,
        INVITE_DATE_FORMAT,
        SERVICE_TIME_FORMAT,
        SERVICE_DATE_FORMAT,
        PRINT_DATE_TIME_FORMAT,
        PRINT_DAY_MONTH_TIME_FORMAT,
        PRINT_CREDIT_CARD_FORMAT,
        SHORT_PRINT_DATE_FORMAT,
        CREDIT_CARD_DATE_FORMAT,
        CREDIT_CARD_YEAR_FORMAT,
        CREDIT_CARD_MONTH_FORMAT,
        PRINT_CREDIT_CARD,
        PRINT_CREDIT_CARD_FORMAT_FULL_YEAR
    }

    public enum MonthDay {
        FIRST,
        LAST
    }

    /**
     * For example, SERVICE_DATE_FORMAT to PRINT_DATE_FORMAT under an Italian locale reorders
     * year-month-day into day/month/year; an unparseable input is returned unchanged instead of
     * throwing.
     */
    @NonNull
    public static String convertDate(
            @NonNull String dateString,
            @NonNull WindDateFormat fromFormat,
            @NonNull WindDateFormat toFormat) {

        DateFormat formatTo = createDateFormat(getPattern(toFormat));

        Date parsedDate = parseDate(dateString, fromFormat);
        return parsedDate != null ? formatTo.format(parsedDate) : dateString;
    }

    /**
     * A null date maps to 0, the epoch instant, so callers cannot tell it apart from a real epoch
     * date.
     */
    public static long toMillis(Date date) {
        return date != null ? date.getTime() : 0L;
    }


    @NonNull
    public static String formatDate(@NonNull Date date, @NonNull WindDateFormat format) {

        DateFormat dateFormat = createDateFormat(getPattern(format));
        return dateFormat.format(date);
    }

    /**
     * DateFormat.parse reads from the start of the string and may ignore trailing text, and
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing;
     * only text that cannot be matched at all yields null.
     */
    @Nullable
    public static Date parseDate(@NonNull String dateString, @NonNull WindDateFormat format) {
        DateFormat dateFormatFrom = createDateFormat(getPattern(format));

        Date date;
        try {
            date = dateFormatFrom.parse(dateString);
        } catch (ParseException e) {
            return null;
        }

        return date;
    }

    /**
     * A fresh instance per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    @NonNull
    public static DateFormat createDateFormat(@NonNull String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        TimeZone tz = TimeZone.getTimeZone("Europe/Rome");
        dateFormat.setTimeZone(tz);
        return dateFormat;
    }

    @NonNull
    public static String getPattern(@NonNull WindDateFormat format) {
        switch (format) {
            case DATE_TIME_ISO_FULL:
                return "yyyy-MM-dd'T'HH:mm:ss.SSS";
            case PRINT_DATE_FORMAT:
                // Only the language is checked, so any Italian locale, regardless of country, gets
                // day-first order.
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("it")) {
                    return "dd/MM/yyyy";
                } else {
                    return "yyyy/MM/dd";
                }
            // Both card constants fall through to the same month/two-digit-year pattern; when
            // parsing, yy is resolved into a century window around the current date.
            case PRINT_CREDIT_CARD:
            case PRINT_CREDIT_CARD_FORMAT:
                return "MM/yy";
            case PRINT_CREDIT_CARD_FORMAT_FULL_YEAR:
                return "MM/yyyy";
            case DATE_TIME_ISO:
                return "yyyy-MM-dd'T'HH:mm:ss";
            case PRINT_TIME_FORMAT:
                return "HH:mm";
            case SERVICE_DATE_FORMAT:
                return "yyyy-MM-dd";
            case SERVICE_TIME_FORMAT:
                return "HH:mm:ss";
            case USAGE_DATE_FORMAT:
                return "dd/MM";
            case INVITE_DATE_FORMAT:
            case SHORT_PRINT_DATE_FORMAT:
                return "dd/MM/yy";
            case CREDIT_CARD_DATE_FORMAT:
                return "yyyy-MM";
            case CREDIT_CARD_YEAR_FORMAT:
                return "yy";
            case CREDIT_CARD_MONTH_FORMAT:
                return "MM";
            case PRINT_DATE_TIME_FORMAT:
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("it")) {
                    return "dd/MM/yyyy HH:mm";
                } else {
                    return "yyyy/MM/dd HH:mm";
                }
            case PRINT_DAY_MONTH_TIME_FORMAT:
                return "dd/MM HH:mm";

        }
        // Every current constant has a case above, so this return only covers constants added
        // later without one; it matches the DATE_TIME_ISO pattern.
        return "yyyy-MM-dd'T'HH:mm:ss";
    }
}
