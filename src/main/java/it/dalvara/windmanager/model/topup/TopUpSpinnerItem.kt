/*
 * Spinner entry pairing a label with any value; toString supplies the shown label.
 */
package it.dalvara.windmanager.model.topup

data class TopUpSpinnerItem(
    var name: String = "",
    var value: Any? = null
) {
    override fun toString(): String {
        return name
    }
}
