package app.model4

/** Offers answer of a line. Written from its callers, which use it as a type only so far. */
class OffersResponse
