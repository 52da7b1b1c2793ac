package app.model4

/** Answer of the top-up cancel call. Written from its callers, which use it as a type only so far. */
class TopUpCancelResponse
