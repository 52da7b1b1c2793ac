/*
 * Tells a DebitsCreditsRecharges entry's kind: debit/credit movement or recharge.
 */
package it.dalvara.windmanager.model.customs

enum class DebitsCreditsRechargesType {
    DEBITCREDIT, RECHARGE
}
