/*
 * Card types that each print and parse their own text, with detection of a type from a card number
 * by trying ordered patterns.
 */
package app.model4;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public enum CardType {

    AMERICAN_EXPRESS("AMERICAN_EXPRESS"),
    AURA("AURA"),
    CARTA_SI("CARTASI"),
    DINERS("DINERS"),
    MAESTRO("MAESTRO"),
    MASTERCARD("MASTERCARD"),
    POSTEPAY("POSTEPAY"),
    VISA("VISA"),
    UNKNOWN("UNKNOWN")
    ;

    private String text;

    CardType(String text) {
        this.text = text;
    }

    @NotNull
    @Override
    public String toString() {
        return text;
    }

    /**
     * Compares against each type's text rather than its constant name, ignoring case, so "CARTASI"
     * gives CARTA_SI while "CARTA_SI" gives UNKNOWN; text that matches nothing also gives UNKNOWN.
     */
    @NonNull
    public static CardType fromText(@NonNull String text) {
        for (CardType c: values()) {
            if (c.text.equalsIgnoreCase(text)) {
                return c;
            }
        }
        return CardType.UNKNOWN;
    }

    @NonNull
    public static CardType detect(@NonNull String number) {
        // Insertion order is kept, so earlier and narrower patterns win: a 19-digit number
        // starting 5078 gives AURA before the broader 50 prefix is tried, and 402360… gives
        // POSTEPAY before the 4 prefix is tried.
        var patterns = new LinkedHashMap<String, String>();
        patterns.put(POSTEPAY.text, "^(402360|402361|403035|417631|529948|531346|536414)[0-9]*");
        patterns.put(VISA.text, "^4([0-9]*)$");
        patterns.put(AMERICAN_EXPRESS.text, "^3(4|7)[0-9]*$");
        patterns.put(AURA.text, "^(5078\\d{2})(\\d{2})(\\d{11})$");
        patterns.put(MAESTRO.text, "^(50|67)[0-9]*");
        patterns.put(MASTERCARD.text, "^5(1|5|2|3|4)[0-9]*$");
        patterns.put(DINERS.text, "^(36|38|300|301|302|303|304|305)[0-9]*$");

        for (Map.Entry<String, String> pattern: patterns.entrySet()) {
            var p = Pattern.compile(pattern.getValue(), Pattern.CASE_INSENSITIVE);
            var m = p.matcher(number);
            // matches() needs the whole number to fit, so patterns without a trailing $ are still
            // fully anchored.
            if (m.matches()) {
                return fromText(pattern.getKey());
            }
        }
        return UNKNOWN;
    }
}
