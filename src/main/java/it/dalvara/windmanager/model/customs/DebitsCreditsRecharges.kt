/*
 * Holds one entry of a list that mixes debit/credit movements with recharges. The type field says
 * which kind the entry is. The nullable debitType and rechargeType give the subtype for that kind.
 * The date is derived from dateTimeString when read.
 */
package it.dalvara.windmanager.model.customs

import it.dalvara.windmanager.DateTimeHelper
import java.util.Date

data class DebitsCreditsRecharges(
    val type: DebitsCreditsRechargesType,
    val debitType: DebitsCreditsType?,
    val description: String,
    val amountValue: Double,
    val dateTimeString: String,
    val rechargeType: RechargeHistoryType?,
    val discountedAmount: Double?
) {

    /**
     * Computed again on every read, not cached. An empty string, or a null result from parseDate,
     * gives the current time, so such entries look newest when sorted by date.
     */
    val date: Date
        get() {
            return if (dateTimeString.isNotEmpty())
                DateTimeHelper.parseDate(dateTimeString, DateTimeHelper.WindDateFormat.DATE_TIME_ISO)
                    ?: Date()
            else
                Date()
        }
}
