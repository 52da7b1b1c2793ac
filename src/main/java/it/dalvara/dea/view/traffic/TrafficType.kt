/*
 * UNKNOWN and CALL carry the same stringId, so a lookup by string cannot tell them apart.
 */
package it.dalvara.dea.view.traffic

enum class TrafficType(val stringId: String) {
    UNKNOWN("voce"),
    CALL("voce"),
    SMS("messaggio"),
    DATA("data")
}
