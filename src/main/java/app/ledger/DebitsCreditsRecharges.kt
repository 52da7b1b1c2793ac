/*
 * Holds one ledger entry, either a debit/credit or a recharge, with its amount, optional
 * discounted amount and raw timestamp text.
 */
package app.ledger

import app.billing.DateFormats
import java.util.Date

data class DebitsCreditsRecharges(val type: TransactionType, val debitType: DebitType?,val description: String,  val amountValue: Double,
                            val dateTimeString: String, val rechargeType: RechargeType?, val discountedAmount: Double?) {

    /**
     * Falls back to the current time when the text is empty or cannot be parsed.
     */
    fun parseDate(): Date {
        return if(dateTimeString.isNotEmpty()) {
            DateFormats.parseDate(dateTimeString, DateFormats.Format.DATE_TIME_ISO) ?: Date()
        }
        else {
            Date()
        }
    }
}
