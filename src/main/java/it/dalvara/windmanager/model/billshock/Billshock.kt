/*
 * Gson-mapped model of one billshock setting: its value, optional Parameters, unlimited and
 * editable flags, status, name, description and the list of possibleValues.
 */
package it.dalvara.windmanager.model.billshock

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and keys
 * absent from the JSON keep these defaults.
 */
data class Billshock(

    @Expose
    @SerializedName("value")
    val value: String = "",

    @Expose
    @SerializedName("parameters")
    val parameters: Parameters? = null,

    @Expose
    @SerializedName("unlimited")
    val unlimited: Boolean = false,

    @Expose
    @SerializedName("editable")
    val editable: Boolean = false,

    @Expose
    @SerializedName("status")
    val status: String = "",

    @Expose
    @SerializedName("name")
    val name: String = "",

    @Expose
    @SerializedName("description")
    val description: String = "",

    @Expose
    @SerializedName("possibleValues")
    val possibleValues: List<String> = arrayListOf()
)
