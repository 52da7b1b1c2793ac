/*
 * Lists payment method kinds: bank account, credit card, postal bill, or UNKNOWN.
 */
package it.dalvara.windmanager.model.lineinfo.account

enum class FarcPaymentMethodType {
    BANK_ACCOUNT,
    CREDIT_CARD,
    POSTAL_BILL,
    UNKNOWN
}
