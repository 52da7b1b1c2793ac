/*
 * Pairs a display name with an optional Amount; its string form is the name.
 */
package it.dalvara.windmanager.model.topup

data class AmountItem(
        var name: String = "",
        var value: Amount? = null

) {
    override fun toString():String {
        return name
    }
}
