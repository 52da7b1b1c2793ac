/*
 * Kinds of debit a ledger entry can carry, used optionally.
 */
package app.ledger

enum class DebitType {
    OS,
    REC,
    ADJ
}
