/*
 * Request body carrying a line token and its version; both are required non-null strings with no
 * defaults.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckPremiumChatRequest(
    @SerializedName("lineToken") @Expose private val lineToken: String,
    @SerializedName("lineTokenVersion") @Expose private val lineTokenVersion: String
)
