package summary

/** Status of one security add-on event row (SecurityStatusAdapter picks the row's icon from it). */
enum class SummaryStatus {
    Active,
    Suspended,
    Deactivated
}
