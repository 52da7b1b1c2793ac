/*
 * Carries an ssid and password pair under the JSON keys ssid and password, both nullable.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangeAccessSecurity(
    @Expose @SerializedName("ssid")
    val ssid: String? = null,
    @Expose @SerializedName("password")
    val password: String? = null
)
