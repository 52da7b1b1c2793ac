/*
 * Five payment method constants for tied items, NONE among them.
 */
package it.dalvara.windmanager.model.lineinfo.tied;

public enum TiedPaymentMethodType {
    CREDIT_CARD,
    BANK_ACCOUNT,
    POSTAL_BILL,
    FINANCING,
    NONE
}
