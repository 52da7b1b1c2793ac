package billshock

/** Threshold settings of a bill-shock alert. Written from its callers, which use it as a type only so far. */
class BillshockParams
