/*
 * Wraps a Throwable as an Identified message whose id starts null and can be set later.
 */
package app.events

class Failure(
    val cause: Throwable
) : Identified {
    override var id: String? = null

}
