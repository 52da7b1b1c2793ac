package app.model3

/** Answer of the rate plan call. Written from its callers, which use it as a type only so far. */
class RatePlanResponse
