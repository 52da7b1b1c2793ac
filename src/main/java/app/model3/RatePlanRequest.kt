package app.model3

/** Body of the rate plan call. Written from its callers, which use it as a type only so far. */
class RatePlanRequest
