/*
 * Identifies a payment card network from either a stored label or the card number's leading
 * digits, and returns UNKNOWN when nothing fits. detectFromNumber checks prefix patterns in a
 * fixed order and passes the first matching label to fromText, so each map key has to equal some
 * constant's text.
 */
package it.dalvara.windmanager.model.topup;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public enum CreditCardNetworkType {
    AMERICAN_EXPRESS("AMERICAN_EXPRESS"),
    AURA("AURA"),
    CARTA_SI("CARTASI"),
    DINERS("DINERS"),
    MAESTRO("MAESTRO"),
    MASTERCARD("MASTERCARD"),
    POSTEPAY("POSTEPAY"),
    VISA("VISA"),
    UNKNOWN("UNKNOWN");

    private String text;

    CreditCardNetworkType(String text) {
        this.text = text;
    }

    /**
     *
     * @return if no match return UNKNOWN CreditCardNetworkType
     */
    @NonNull
    public static CreditCardNetworkType fromText(@NonNull String text) {
        // The scan over all constants ignores case, and because UNKNOWN is itself a constant, the
        // text "unknown" maps to it as well.
        for (CreditCardNetworkType b : CreditCardNetworkType.values()) {
            if (b.text.equalsIgnoreCase(text)) {
                return b;
            }
        }
        return UNKNOWN;
    }

    @NotNull
    @Override
    public String toString() {
        return this.text;
    }

    @NonNull
    public static CreditCardNetworkType detectFromNumber(@NonNull String cardNumber) {
        // Insertion order is the check order, so a number starting 402360 matches both POSTEPAY
        // and VISA, and POSTEPAY wins because it is checked first.
        Map<String, String> toCheck = new LinkedHashMap<>();
        toCheck.put(POSTEPAY.text, "^(402360|402361|403035|417631|529948|531346|536414)[0-9]*"); // must be before any visa regex
        toCheck.put(VISA.text, "^4([0-9]*)$");
        toCheck.put(AMERICAN_EXPRESS.text, "^3(4|7)[0-9]*$");
        // Only AURA fixes a length: 19 digits starting with 5078. A shorter number starting with
        // 5078 fails here and falls through to MAESTRO's 50 prefix.
        toCheck.put(AURA.text, "^(5078\\d{2})(\\d{2})(\\d{11})$");
        toCheck.put(MAESTRO.text, "^(50|67)[0-9]*");
        toCheck.put(MASTERCARD.text, "^5(1|5|2|3|4)[0-9]*$");
        toCheck.put(DINERS.text, "^(36|38|300|301|302|303|304|305)[0-9]*$");

        for(Map.Entry<String, String> entry : toCheck.entrySet()) {
            String type = entry.getKey();
            String regex = entry.getValue();

            Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(cardNumber);
            if (m.matches()) return CreditCardNetworkType.fromText(type);
        }
        return UNKNOWN;
    }
}
