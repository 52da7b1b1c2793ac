package app.protection2

/** Time range of the protection analytics (the values the screens use; UNKNOWN when none matches). */
enum class PeriodType { DAY, YESTERDAY, WEEK, MONTH, PERIOD, CUSTOM, UNKNOWN }
