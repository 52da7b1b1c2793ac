/*
 * Recursively removes null and JSONObject.NULL entries from org.json objects and arrays in place,
 * descending into nested containers.
 */
package it.midetra.module.pushcamp.foundations

import org.json.JSONArray
import org.json.JSONObject

internal fun JSONObject?.removeNullsFrom() {
    this?.apply {
        val iterator = this.keys()
        while (iterator.hasNext()) {
            val value = get(iterator.next())
            if (value == null || value == JSONObject.NULL) {
                iterator.remove()
            } else {
                value.removeNullsFrom()
            }
        }
    }
}

internal fun JSONArray?.removeNullsFrom() {
    this?.apply {
        // walk backwards so removals don't shift the indices still to visit
        (this.length() - 1 downTo 0).forEach { index ->
            if (get(index) == null || get(index) == JSONObject.NULL) {
                remove(index)
            } else {
                get(index).removeNullsFrom()
            }
        }
    }
}

/**
 * Dispatches child values of unknown type to the object or array version, so nesting recurses;
 * strings, numbers and booleans pass untouched.
 */
internal fun Any?.removeNullsFrom() {
    this?.apply {
        when(this){
            is JSONObject -> removeNullsFrom()
            is JSONArray -> removeNullsFrom()
        }
    }
}
