/*
 * Identifies the order tied to an automatic top-up by code, campaign code and name, each
 * defaulting to empty.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoTopUpOrder(

    @SerializedName("code")
    @Expose
    val code: String = "",

    @SerializedName("campaignCode")
    @Expose
    val campaignCode: String = "",

    @SerializedName("name")
    @Expose
    val name: String = "",
)
