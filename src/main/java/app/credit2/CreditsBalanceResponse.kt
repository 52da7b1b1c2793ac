package app.credit2

/** Credit balance answer of a line. Written from its callers, which use it as a type only so far. */
class CreditsBalanceResponse
