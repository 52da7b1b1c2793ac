/*
 * Payment method kinds, as plain constants with no fields or methods.
 */
package app.customer;

public enum PaymentMethod {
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
