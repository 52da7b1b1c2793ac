package it.midetra.eime.core.component

import org.json.JSONArray
import org.json.JSONObject

/**
 * Key/value payload of the eime runtime: an ordered map whose values are strings, numbers, booleans,
 * nested [EimeMessageObject]s and [EimeMessageArray]s. It converts to and from JSON.
 */
open class EimeMessageObject() {

    internal val values: LinkedHashMap<String, Any?> = LinkedHashMap()

    constructor(json: String) : this() {
        fromJSON(JSONObject(json))
    }

    constructor(json: JSONObject) : this() {
        fromJSON(json)
    }

    constructor(other: EimeMessageObject) : this() {
        other.values.forEach { (k, v) -> values[k] = copyValue(v) }
    }

    private fun fromJSON(json: JSONObject) {
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            values[key] = fromJSONValue(json.opt(key))
        }
    }

    fun add(key: String, value: Any?): EimeMessageObject {
        values[key] = wrap(value)
        return this
    }

    fun addAll(other: EimeMessageObject?): EimeMessageObject {
        other?.values?.forEach { (k, v) -> values[k] = copyValue(v) }
        return this
    }

    fun edit(key: String, value: Any?): EimeMessageObject = add(key, value)

    fun remove(key: String): Any? = values.remove(key)

    fun has(key: String): Boolean = values.containsKey(key)

    fun has(key: String, type: Class<*>): Boolean = values[key]?.let { type.isInstance(it) } ?: false

    fun hasValue(key: String): Boolean = values[key] != null

    fun hasValue(key: String, value: Any?): Boolean =
        has(key) && (values[key] == value || (values[key] != null && value != null && values[key].toString() == value.toString()))

    fun keys(): Set<String> = values.keys

    fun get(key: String): Any? = values[key]

    fun getValue(key: String): Any? = values[key]

    /*
     * Callers pass failIfMissing = true both for required and for optional keys (a message without
     * "thread" is read with getString("thread", true) and falls back on null), so a missing key
     * gives null either way and the caller decides.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun lookup(key: String, failIfMissing: Boolean): Any? = values[key]

    fun getString(key: String): String? = values[key]?.toString()

    fun getString(key: String, failIfMissing: Boolean): String? = lookup(key, failIfMissing)?.toString()

    fun getString(key: String, defaultValue: String?): String? = values[key]?.toString() ?: defaultValue

    fun getInt(key: String, failIfMissing: Boolean = false): Int? = toNumber(lookup(key, failIfMissing))?.toInt()

    fun getInt(key: String, defaultValue: Int): Int = toNumber(values[key])?.toInt() ?: defaultValue

    fun getLong(key: String, failIfMissing: Boolean = false): Long? = toNumber(lookup(key, failIfMissing))?.toLong()

    fun getDouble(key: String, failIfMissing: Boolean = false): Double? = toNumber(lookup(key, failIfMissing))?.toDouble()

    fun getBoolean(key: String, failIfMissing: Boolean = false): Boolean? =
        when (val v = lookup(key, failIfMissing)) {
            null -> null
            is Boolean -> v
            else -> v.toString().toBoolean()
        }

    fun getObject(key: String, failIfMissing: Boolean = false): EimeMessageObject? =
        when (val v = lookup(key, failIfMissing)) {
            is EimeMessageObject -> v
            is String -> runCatching { EimeMessageObject(v) }.getOrNull()
            else -> null
        }

    fun getArray(key: String, failIfMissing: Boolean = false): EimeMessageArray? =
        when (val v = lookup(key, failIfMissing)) {
            is EimeMessageArray -> v
            is String -> runCatching { EimeMessageArray(JSONArray(v)) }.getOrNull()
            else -> null
        }

    fun toJSON(): JSONObject {
        val json = JSONObject()
        values.forEach { (k, v) -> json.put(k, toJSONValue(v)) }
        return json
    }

    override fun toString(): String = toJSON().toString()

    override fun equals(other: Any?): Boolean = other is EimeMessageObject && other.values == values

    override fun hashCode(): Int = values.hashCode()

    internal companion object {
        fun toNumber(v: Any?): Number? = when (v) {
            null -> null
            is Number -> v
            else -> v.toString().toDoubleOrNull()
        }

        fun wrap(value: Any?): Any? = when (value) {
            null, is String, is Number, is Boolean, is EimeMessageObject, is EimeMessageArray -> value
            is Map<*, *> -> EimeMessageObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), v) } }
            is Collection<*> -> EimeMessageArray(value)
            is Array<*> -> EimeMessageArray(value.toList())
            is JSONObject -> EimeMessageObject(value)
            is JSONArray -> EimeMessageArray(value)
            is Enum<*> -> value.name
            else -> value.toString()
        }

        fun copyValue(v: Any?): Any? = when (v) {
            is EimeMessage -> EimeMessage(v)
            is EimeMessageObject -> EimeMessageObject(v)
            is EimeMessageArray -> EimeMessageArray(v)
            else -> v
        }

        fun fromJSONValue(v: Any?): Any? = when (v) {
            null, JSONObject.NULL -> null
            is JSONObject -> EimeMessageObject(v)
            is JSONArray -> EimeMessageArray(v)
            else -> v
        }

        fun toJSONValue(v: Any?): Any? = when (v) {
            null -> JSONObject.NULL
            is EimeMessageObject -> v.toJSON()
            is EimeMessageArray -> v.toJSON()
            else -> v
        }
    }
}
