package app.roaming

/** Roaming payment detail answer. Written from its callers, which use it as a type only so far. */
class PaymentDetailFragment
