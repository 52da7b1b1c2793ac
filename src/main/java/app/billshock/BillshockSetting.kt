package app.billshock

/** One bill-shock alert setting of a line. Written from its callers, which use it as a type only so far. */
class BillshockSetting
