package app.credit2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Credit balance answer of a line (v1/debits/credit/balance). Written from its callers: the
 * dashboard reads the balance entries and decides from the first one's amount whether the line has credit.
 */
class CreditsBalanceResponse(
    @Expose @SerializedName("balances") val balances: List<Balance>? = null
) {
    /** One balance of the line (main credit, bonus, ...). */
    class Balance(
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("amount") val amount: Double? = null
    )
}
