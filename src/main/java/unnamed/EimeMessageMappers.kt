package unnamed

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import org.json.JSONObject

/*
 * Conversions between eime message objects, messages and JSON text.
 */

/** This object read as a message (same identifier and fields). An absent object gives an empty message. */
fun EimeMessageObject?.toEimeMessage(): EimeMessage =
    if (this == null) EimeMessage() else if (this is EimeMessage) this else EimeMessage(this)

/** This JSON text as an object, or null when it is not a JSON object. */
fun String?.toEimeMessageObject(): EimeMessageObject? =
    if (this == null) null else try {
        EimeMessageObject(JSONObject(this))
    } catch (e: Exception) {
        null
    }

/** The fields of this payload (any object with JSON-readable fields) as an object. */
fun Any?.toEimeMessageObject(): EimeMessageObject? = when (this) {
    null -> null
    is EimeMessageObject -> this
    is String -> this.toEimeMessageObject()
    is Map<*, *> -> EimeMessageObject().also { o -> this.forEach { (k, v) -> o.add(k.toString(), v) } }
    else -> com.google.gson.Gson().toJson(this).toEimeMessageObject()
}

fun EimeMessageObject?.toJSONString(): String = this?.toJSON()?.toString() ?: "null"

fun EimeMessageArray?.toJSONString(): String = this?.toJSON()?.toString() ?: "null"
