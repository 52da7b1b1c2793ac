package linehistory

/** One product of the line history. Written from its callers, which use it as a type only so far. */
class LineHistoryProduct
