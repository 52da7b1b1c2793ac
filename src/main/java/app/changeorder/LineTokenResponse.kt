package app.changeorder

/** Answer of the line-token encode call. Written from its callers, which use it as a type only so far. */
class LineTokenResponse
