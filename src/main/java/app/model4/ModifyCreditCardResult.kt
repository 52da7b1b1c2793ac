package app.model4

/** Answer of the stored-card alias modify status. Written from its callers, which use it as a type only so far. */
class ModifyCreditCardResult
