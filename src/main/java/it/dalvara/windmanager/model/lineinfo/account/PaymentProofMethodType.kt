/*
 * Lists kinds of payment proof: postal bill, paperless, bank account, or NONE.
 */
package it.dalvara.windmanager.model.lineinfo.account

enum class PaymentProofMethodType {
    POSTAL_BILL,
    PAPERLESS,
    BANK_ACCOUNT,
    NONE
}
