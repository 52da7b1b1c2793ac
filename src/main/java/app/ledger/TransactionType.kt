/*
 * Splits ledger entries into debit/credit records and recharges.
 */
package app.ledger

enum class TransactionType {
    DEBITCREDIT,
    RECHARGE
}
