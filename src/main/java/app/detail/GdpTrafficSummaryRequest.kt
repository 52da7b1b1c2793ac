package app.detail

/** Body of the traffic summary detail request. Written from its callers, which use it as a type only so far. */
class GdpTrafficSummaryRequest
