package app.mnp2

/** Body of the product details call. Written from its callers, which use it as a type only so far. */
class ProductDetailsRequest
