package app.mnp2

/** Filter of the number-portability products. Written from its callers, which use it as a type only so far. */
class MnpFilterRequest
