/*
 * Holds one privacy setting: a string-to-string description map, a key, and two nullable flags,
 * filled by Gson.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike its neighbours it is not Serializable, and Gson fills description with its own Map type,
 * not the HashMap default.
 */
data class PrivacyAgreement(
    @SerializedName("description")
    @Expose
    private var description: Map<String, String>? = HashMap(),
    @SerializedName("key")
    @Expose
    private var key: String? = "",
    @SerializedName("editable")
    @Expose
    private var editable: Boolean? = true,
    @SerializedName("value")
    @Expose
    private var value: Boolean? = false
)
