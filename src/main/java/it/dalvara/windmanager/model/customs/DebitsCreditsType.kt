/*
 * Subtype codes held in DebitsCreditsRecharges.debitType for debit/credit entries.
 */
package it.dalvara.windmanager.model.customs

enum class DebitsCreditsType {
    OS, REC, ADJ
}
