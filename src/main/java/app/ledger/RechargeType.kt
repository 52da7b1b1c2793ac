/*
 * Recharge kinds a ledger entry may carry, including an explicit NONE.
 */
package app.ledger

enum class RechargeType {
    STANDARD,
    BONUS,

    NONE
}
