/*
 * Carries one service item read by Gson as flat strings: descriptive text, plus the codes and web
 * service fields tied to activating, deactivating and checking it.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each property defaults to "", so a key missing from the JSON gives an empty string instead of
 * failing, and Serializable lets the whole item pass through Java serialization.
 */
data class SingleItemService(
        @Expose
        @SerializedName("serviceCategory")
        val serviceCategory: String = "",
        @Expose
        @SerializedName("name")
        val name: String = "",
        @Expose
        @SerializedName("shortDescription")
        val shortDescription: String = "",
        @Expose
        @SerializedName("longDescription")
        val longDescription: String = "",
        @Expose
        @SerializedName("activationCode")
        val activationCode: String = "",
        @Expose
        @SerializedName("deactivationCode")
        val deactivationCode: String = "",
        @Expose
        @SerializedName("statusCode")
        val statusCode: String = "",
        @Expose
        @SerializedName("webServicesStatus")
        val webServicesStatus: String = "",
        @Expose
        @SerializedName("webServicesAction")
        val webServicesAction: String = "",
        @Expose
        @SerializedName("actionLink")
        val actionLink: String = "",
        @Expose
        @SerializedName("optionCode")
        val optionCode: String = ""
) : Serializable
