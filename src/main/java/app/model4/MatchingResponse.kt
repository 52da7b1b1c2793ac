package app.model4

/** Answer of the contracts matching call. Written from its callers, which use it as a type only so far. */
class MatchingResponse
