/*
 * Plain enum of three constants, BACK, HOME and NONE, carrying no data.
 */
package app.inject

enum class Destination {
    BACK,
    HOME,
    NONE,
}
