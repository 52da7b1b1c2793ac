/*
 * Converts between Date values and strings using patterns picked by the Format enum. Every call
 * builds a fresh SimpleDateFormat with the default locale and the Europe/Rome time zone, so no
 * formatter instance is shared between threads. Strings without an offset are read and written as
 * Rome wall-clock time, whatever the device zone. Parse failures yield null, and convertDateString
 * then hands back its input unchanged.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {

    @Nullable
    public static Date parseDate(@NonNull String date, @NonNull Format format) {
        try {
            // DateFormat.parse may stop once the pattern is satisfied, so trailing text after a
            // match is ignored rather than rejected.
            return createDateFormat(getPattern(format)).parse(date);
        } catch (final ParseException e) {
            return null;
        }
    }

    @NonNull
    public static String convertDateString(@NonNull String date, @NonNull Format in, @NonNull Format out) {
        final Date parsed = parseDate(date, in);
        // Because a failed parse returns the original string, callers cannot tell a conversion
        // from a fallback by the result alone.
        return parsed != null ? createDateFormat(getPattern(out)).format(parsed) : date;
    }

    @NonNull
    public static String formatDate(@NonNull Date date, @NonNull Format format) {
        return createDateFormat(getPattern(format)).format(date);
    }

    @NonNull
    public static DateFormat createDateFormat(@NonNull String pattern) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Rome"));
        return dateFormat;
    }

    @NonNull
    public static String getPattern(@NonNull Format format) {
        switch (format) {
            case DATE_TIME_ISO_FULL:
                return "yyyy-MM-dd'T'HH:mm:ss.SSS";
            case SHORT_PRINT_DATE_FORMAT:
            case INVITE_DATE_FORMAT:
                return "dd/MM/yy";
            case PRINT_DATE_TIME_FORMAT:
                // The language code alone decides the order: Italian gets day first, and any other
                // language gets year first.
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("it"))
                    return "dd/MM/yyyy HH:mm";
                else
                    return "yyyy/MM/dd HH:mm";
            case PRINT_DATE_FORMAT:
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("it"))
                    return "dd/MM/yyyy";
                else
                    return "yyyy/MM/dd";
            case PRINT_CREDIT_CARD:
            case PRINT_CREDIT_CARD_FORMAT:
                return "MM/yy";
            case PRINT_CREDIT_CARD_FORMAT_FULL_YEAR:
                return "MM/yyyy";
            case PRINT_DAY_MONTH_TIME_FORMAT:
                return "dd/MM HH:mm";
            case PRINT_TIME_FORMAT:
                return "HH:mm";
            case USAGE_DATE_FORMAT:
                return "dd/MM";
            case CREDIT_CARD_DATE_FORMAT:
                return "yyyy-MM";
            case CREDIT_CARD_YEAR_FORMAT:
                return "yy";
            case CREDIT_CARD_MONTH_FORMAT:
                return "MM";
            case SERVICE_DATE_FORMAT:
                return "yyyy-MM-dd";
            case SERVICE_TIME_FORMAT:
                return "HH:mm:ss";
            case DATE_TIME_ISO:
            // DATE_TIME_ISO and any constant without its own case share the seconds-precision ISO
            // pattern, which has no milliseconds or offset.
            default:
                return "yyyy-MM-dd'T'HH:mm:ss";
        }
    }

    public static long getTimeOrZero(Date date) {
        // Null maps to 0, the same value as a Date at the epoch, so the two cannot be told apart
        // here.
        return date != null ? date.getTime() : 0;
    }

    public enum Edge {FIRST, LAST}

    public enum Format {

        DATE_TIME_ISO_FULL, DATE_TIME_ISO, PRINT_DATE_FORMAT, PRINT_TIME_FORMAT
        , USAGE_DATE_FORMAT, INVITE_DATE_FORMAT, SERVICE_TIME_FORMAT
        , SERVICE_DATE_FORMAT, PRINT_DATE_TIME_FORMAT, PRINT_DAY_MONTH_TIME_FORMAT
        , PRINT_CREDIT_CARD_FORMAT, SHORT_PRINT_DATE_FORMAT, CREDIT_CARD_DATE_FORMAT
        , CREDIT_CARD_YEAR_FORMAT, CREDIT_CARD_MONTH_FORMAT, PRINT_CREDIT_CARD
        , PRINT_CREDIT_CARD_FORMAT_FULL_YEAR

    }

}
