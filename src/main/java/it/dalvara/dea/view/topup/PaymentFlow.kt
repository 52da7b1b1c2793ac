package it.dalvara.dea.view.topup

/**
 * Describe the different payment flows
 */
enum class PaymentFlow
{
    // Each value pairs an entry mode, manual or registered, with card or PayPal.
    MANUALLY_CREDIT_CARD,
    MANUALLY_PAYPAL,
    REGISTERED_CREDIT_CARD,
    REGISTERED_PAYPAL
}
