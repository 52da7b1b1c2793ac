/*
 * Gson model of a postal payment proof: office, section and account, plus two optional fields.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * office, section and account are non-null Kotlin types, but Gson sets fields by reflection and
 * can leave them null when the JSON lacks those keys.
 */
data class PostalProof(
        @Expose
        @SerializedName("office")
        val office: String,
        @Expose
        @SerializedName("section")
        val section: String,
        @Expose
        @SerializedName("account")
        val account: String,
        @Expose
        @SerializedName("ict")
        val ict: String?,
        @Expose
        @SerializedName("vcy")
        val vcy: String?
)
