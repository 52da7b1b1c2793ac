/*
 * Models a text item with accepted, editabile and key values; its identity for equality and
 * hashing rests only on its text.
 */
package it.dalvara.windmanager.model.settings

class Accord(var text: String = "",
             var accepted: Boolean = false,
             var editabile: Boolean = false,
             var key: String? = "") {

    /**
     * Since accepted, editabile and key are ignored here and in hashCode, two instances with the
     * same text count as duplicates in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return other is Accord && other.text == this.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "Accord(text=$text, accepted=$accepted, editabile=$editabile, key=$key)"
    }
}
