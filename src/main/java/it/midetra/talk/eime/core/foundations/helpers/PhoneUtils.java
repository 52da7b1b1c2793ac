package it.midetra.talk.eime.core.foundations.helpers;

/**
 * Phone numbers as the address book gives them, made comparable with chat addresses.
 */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** Keeps the digits and a leading '+'; "00" before the country code becomes '+'. */
    public static String normalizePhoneNumber(String number) {
        if (number == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) sb.append(c);
        }
        if (sb.length() > 2 && sb.charAt(0) == '0' && sb.charAt(1) == '0') sb.replace(0, 2, "+");
        return sb.toString();
    }

    /** True for a normalized number of 6 to 15 digits with an optional leading '+'. */
    public static boolean isAPhoneNumber(String number) {
        return number != null && number.matches("\\+?\\d{6,15}");
    }
}
