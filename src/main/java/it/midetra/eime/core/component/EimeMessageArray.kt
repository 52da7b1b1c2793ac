package it.midetra.eime.core.component

import org.json.JSONArray

/**
 * Ordered list of values of an [EimeMessageObject].
 */
class EimeMessageArray() {

    internal val items: MutableList<Any?> = mutableListOf()

    constructor(array: EimeMessageArray) : this() {
        array.items.forEach { items.add(EimeMessageObject.copyValue(it)) }
    }

    constructor(collection: Collection<*>) : this() {
        collection.forEach { add(it) }
    }

    constructor(json: JSONArray) : this() {
        for (i in 0 until json.length()) {
            items.add(EimeMessageObject.fromJSONValue(json.opt(i)))
        }
    }

    val length: Int
        get() = items.size

    fun add(value: Any?): EimeMessageArray {
        items.add(EimeMessageObject.wrap(value))
        return this
    }

    fun get(index: Int): Any? = items[index]

    fun getString(index: Int): String? = items[index]?.toString()

    fun getObject(index: Int): EimeMessageObject = items[index] as EimeMessageObject

    fun firstOrNull(): Any? = items.firstOrNull()

    fun toJSON(): JSONArray {
        val json = JSONArray()
        items.forEach { json.put(EimeMessageObject.toJSONValue(it)) }
        return json
    }

    override fun toString(): String = toJSON().toString()

    override fun equals(other: Any?): Boolean = other is EimeMessageArray && other.items == items

    override fun hashCode(): Int = items.hashCode()
}
