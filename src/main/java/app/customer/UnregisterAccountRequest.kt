/*
 * Request body listing the usernames to unregister, empty by default.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnregisterAccountRequest(@Expose @SerializedName("usernames") val usernames: List<String> = ArrayList())
