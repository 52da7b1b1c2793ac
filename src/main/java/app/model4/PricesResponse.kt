package app.model4

/** Top-up prices answer. Written from its callers, which use it as a type only so far. */
class PricesResponse
