/*
 * Holds a value string and a url parsed from JSON. Both default to empty strings when their keys
 * are missing.
 */
package app.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallCounter (
@Expose
@SerializedName("value")
var value: String = "",
@Expose
@SerializedName("url")
var url: String = "")
