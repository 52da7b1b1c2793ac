package billshock

/** One bill-shock alert setting. Written from its callers, which use it as a type only so far. */
class BillshockSetting
