/*
 * Formats strings for display: a space after the third character of phone numbers and line ids,
 * amounts rounded to two decimals, price decimals right-padded with zeros, and HTML turned into a
 * Spanned with the fromHtml overload for the API level.
 */
package app.util

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.math.BigDecimal
import java.math.RoundingMode

object TextFormatter {

    /** Callers reach the formatter through this as well as directly. */
    val instance: TextFormatter get() = this

    fun formatPhoneNumber(number: String?): String {
        // Ten or more characters are split after the third, as "3331234567" to "333 1234567";
        // shorter input is returned unchanged.
        return if (number!!.length >= 10) ("${number.subSequence(0, 3)} ${number.subSequence(3,number.length)}") else number
    }

    fun formatAmount(value: Double): String {
        return BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN).toString()
    }

    fun formatLineId(lineId: String?): String? {
        return if (lineId != null && lineId.length > 3) {
            "${lineId.substring(0, 3)} ${lineId.substring(3)}"
        } else {
            lineId
        }
    }

    fun getFormattedLineId(lineId: String?): String? = formatLineId(lineId)

    fun format(lineId: String?): String? = formatLineId(lineId)

    fun fromHtml(html: String): Spanned = toSpanned(html)

    /** The part after the decimal separator of a price, padded to two digits. */
    fun formatSubtext(value: String): String = zeroPad(value)

    fun toSpanned(html: String): Spanned {
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    /**
     * Padding spaces from the left-justified %-Ns format become zeros: "5" gives "50", "123" stays
     * whole.
     */
    fun zeroPad(value: String, padding: Int = 2) = String.format(String.format("%-${padding}s", value).replace(' ', '0'))

}
