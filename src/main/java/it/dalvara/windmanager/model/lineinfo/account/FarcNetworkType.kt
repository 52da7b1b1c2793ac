/*
 * Lists payment networks, such as card schemes, PayPal and MyBank, plus an UNKNOWN entry.
 */
package it.dalvara.windmanager.model.lineinfo.account

enum class FarcNetworkType {
    VISA,
    MASTERCARD,
    MAESTRO,
    AMERICAN_EXPRESS,
    DINERS,
    JCB,
    CARTASI,
    AURA,
    POSTEPAY,
    MYBANK,
    PAYPAL,
    UNKNOWN
}
