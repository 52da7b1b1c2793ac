/*
 * Names the five kinds of payment method a basket can use.
 */
package it.dalvara.windmanager.model.basket

enum class PaymentMethodBasket {
    /**
     * BasketPaymentMethodRequest keeps paymentMethodType as a plain String, so nothing there ties
     * it to these constants.
     */
    CREDIT_CARD, PAYPAL, BANK_ACCOUNT, DEALER, RESIDUAL_CREDIT
}
