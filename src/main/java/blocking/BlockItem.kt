package blocking

/** One traffic-cost barring item of a line. Written from its callers, which use it as a type only so far. */
class BlockItem
