/*
 * Wraps a nullable payload map as an Identified message whose id starts null and is mutable.
 */
package app.events

class Success(
    val payload: Map<String, Any?>?
) : Identified {
    override var id: String? = null
}
