package app.model4

/** Answer of the auto top-up check. Written from its callers, which use it as a type only so far. */
class AutoRechargeResult
