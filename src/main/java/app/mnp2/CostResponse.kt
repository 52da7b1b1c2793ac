package app.mnp2

/** Answer of the number-portability cost call. Written from its callers, which use it as a type only so far. */
class CostResponse
