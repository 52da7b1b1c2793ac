/*
 * Year choice shaped like WindMonth. toString shows only the label, equality and hashing use label
 * and number, and reading an unset label throws.
 */
package it.dalvara.windmanager.model.topup

class WindYear {
    lateinit var label: String
    var number: Int = 0

    override fun toString(): String {
        return label
    }

    override fun equals(other: Any?): Boolean {
        if(other === this) return true
        if(other !is WindYear) return false
        return other.label == this.label && other.number == this.number
    }

    override fun hashCode(): Int {
        return label.hashCode() * 31 + number
    }
}
