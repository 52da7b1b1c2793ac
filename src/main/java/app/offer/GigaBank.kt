/*
 * Holds the fields of the nested gigaBank object inside a DataInsight. Every field is nullable, so
 * an explicit JSON null replaces the default. Type and status stay raw strings with no enum
 * mapping.
 */
package app.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GigaBank(
        @SerializedName("gigaBank")
        @Expose
        val gigabank:Boolean?= false,

        @SerializedName("gigabankType")
        @Expose
        val gigabankTypeStr:String?="",

        @SerializedName("plafondGigaBank")
        @Expose
        val plafondGigaBank: Float? = null,

        @SerializedName("gigabankStatus")
        @Expose
        val gigabankStatusStr: String? = "",

        @SerializedName("gigabankCode")
        @Expose
        val gigabankCode: String? = "",

        @SerializedName("gigaBankFather")
        @Expose
        val gigaBankFather: String?= ""
):Serializable
