package app.serialization

import t3.a

/**
 * Holds one flag, returnFrozenObjects, and is passed wherever an option of type a is expected.
 */
class FrozenObjectsOption(val returnFrozenObjects: Boolean) : a
