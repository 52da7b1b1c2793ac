package app.model4

/** One payment option of a contract. Written from its callers, which use it as a type only so far. */
class PaymentOption
