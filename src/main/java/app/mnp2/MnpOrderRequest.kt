package app.mnp2

/** Number-portability order. Written from its callers, which use it as a type only so far. */
class MnpOrderRequest
