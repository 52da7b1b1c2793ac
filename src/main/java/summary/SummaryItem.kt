package summary

/** One summary entry of a line. Written from its callers, which use it as a type only so far. */
class SummaryItem
