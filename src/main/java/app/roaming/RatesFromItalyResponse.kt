package app.roaming

/** Rates for calls from Italy. Written from its callers, which use it as a type only so far. */
class RatesFromItalyResponse
