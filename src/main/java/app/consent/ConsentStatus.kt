package app.consent

/** The customer's consent state. Written from its callers, which use it as a type only so far. */
class ConsentStatus
