package linehistory

/** Body of the line history request. Written from its callers, which use it as a type only so far. */
class LineHistoryRequest
