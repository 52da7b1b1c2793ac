/*
 * Tracking event kinds, each carrying its string value; Impression maps to VIEW.
 */
package app.dashboard

enum class TrackingEvent(val value: String) {

    Click("CLICK"),
    Impression("VIEW"),
    Accept("ACCEPT")
}
