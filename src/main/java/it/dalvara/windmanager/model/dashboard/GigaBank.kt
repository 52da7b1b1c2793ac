/*
 * Holds gigabank details nested in DataInsight: a gigaBank flag, type and status as raw strings, a
 * plafond amount, a code and a father code. Every field is nullable. The plafond defaults to null,
 * and the others default to false or an empty string.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GigaBank(
    @Expose
    @SerializedName("gigaBank")
    val gigabank: Boolean? = false,

    @Expose
    @SerializedName("gigabankType")
    val gigabankTypeStr: String? = "",

    @Expose
    @SerializedName("plafondGigaBank")
    val plafondGigaBank: Float? = null,

    @Expose
    @SerializedName("gigabankStatus")
    val gigabankStatusStr: String? = "",

    @Expose
    @SerializedName("gigabankCode")
    val gigabankCode: String? = "",

    @Expose
    @SerializedName("gigaBankFather")
    val gigaBankFather: String? = ""

):Serializable
