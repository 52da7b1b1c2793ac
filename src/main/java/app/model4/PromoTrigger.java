/*
 * Declares four PromoTrigger constants, one of which is UNKNOWN.
 */
package app.model4;

public enum PromoTrigger {
    OFFER_RENEWAL,
    CREDIT_THRESHOLD,
    TIME,
    UNKNOWN
}
