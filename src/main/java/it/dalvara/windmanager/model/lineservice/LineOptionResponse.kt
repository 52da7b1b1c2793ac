/*
 * Carries one line option decoded from JSON by Gson; every field is nullable.
 */
package it.dalvara.windmanager.model.lineservice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys missing from the JSON, while an explicit JSON null still overrides them.
 */
data class LineOptionResponse(
    @SerializedName("status")
    @Expose
    val status: String? = "",
    @SerializedName("code")
    @Expose
    val code: String? = "",
    @SerializedName("popzCode")
    @Expose
    val popzCode: String? = "",
    @SerializedName("activationDate")
    @Expose
    val activationDate: Date? = null,
    @SerializedName("decativationDate")
    @Expose
    val decativationDate: Date? = null,
    @SerializedName("optionType")
    @Expose
    val optionType: String? = ""
)
