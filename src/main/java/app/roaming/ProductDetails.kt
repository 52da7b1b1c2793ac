package app.roaming

/** Details of a roaming product. Written from its callers, which use it as a type only so far. */
class ProductDetails
