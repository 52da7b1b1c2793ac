package app.ledger

/**
 * One row of the merged debits/credits and recharge history of a line, as RemoteDataSource maps
 * it from GdpDebitsCreditsItem (code and VAT) or GdpRechargeHistoryItem (payment method).
 */
data class DebitCreditEntry(
    val type: TransactionType,
    val code: String?,
    val description: String?,
    val amount: Double?,
    val date: String?,
    val paymentMethod: String?,
    val vatAmount: Double?
)
