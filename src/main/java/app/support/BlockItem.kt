package app.support

/** One support barring item. Written from its callers, which use it as a type only so far. */
class BlockItem
