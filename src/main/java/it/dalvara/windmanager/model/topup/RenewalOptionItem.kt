/*
 * Holds a mutable display name that toString returns unchanged.
 */
package it.dalvara.windmanager.model.topup

class RenewalOptionItem(name: String = "", shortname: String? = "", value: RenewalOptions? = null) {
    var itemName: String = name

    override fun toString(): String {
        return itemName
    }
}
