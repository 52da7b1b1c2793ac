package app.mnp2

/** Body of the number-portability cost call. Written from its callers, which use it as a type only so far. */
class CostRequest
