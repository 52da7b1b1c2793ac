package app.detail

/** Body of the line traffic request. Written from its callers, which use it as a type only so far. */
class LineTrafficGdpRequest
