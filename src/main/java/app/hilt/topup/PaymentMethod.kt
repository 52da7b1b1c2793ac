/*
 * Ways of paying: a credit card or PayPal, either entered by hand or already registered.
 */
package app.hilt.topup

enum class PaymentMethod {
    MANUALLY_CREDIT_CARD,
    MANUALLY_PAYPAL,
    REGISTERED_CREDIT_CARD,
    REGISTERED_PAYPAL;
}
