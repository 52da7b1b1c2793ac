/*
 * Usage kinds, each with a string key; UNKNOWN shares the call key.
 */
package usage

enum class UsageCategory(val stringId: String) {
    UNKNOWN("voce"),
    CALL("voce"),
    SMS("messaggio"),
    DATA("data")
}
