package analytics

/** Screen names of shared screens sent to analytics, written from its caller (BlockFragment's screenName). */
object CommonScreens {
    val Block = "block"
}
