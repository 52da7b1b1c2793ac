package app.mnp2

/** Body of the number-portability products call. Written from its callers, which use it as a type only so far. */
class MnpProductsRequest
