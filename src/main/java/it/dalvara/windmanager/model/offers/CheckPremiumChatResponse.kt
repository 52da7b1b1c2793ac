/*
 * Reply holding a single private hasPremium flag, seen only through the generated data-class
 * methods.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckPremiumChatResponse(
    @SerializedName("hasPremium") @Expose private val hasPremium: Boolean
)
