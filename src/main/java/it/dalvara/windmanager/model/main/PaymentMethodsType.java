/*
 * Nine payment method constants, covering cards, accounts, postal bills and others.
 */
package it.dalvara.windmanager.model.main;

public enum PaymentMethodsType {
    CREDIT_CARD,
    PAYPAL,
    BILLING_ACCOUNT,
    CTL,
    BANK_ACCOUNT,
    SME,
    SCRATCH_CARD,
    POSTAL_BILL,
    POSTAL_BILL_PAPERLESS
}
