/*
 * Request body of four nullable strings, each sent under a JSON key matching its name; fields not
 * set stay null.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetOption3Request(
    @Expose
    @SerializedName("packageId")
    var packageId: String? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @Expose
    @SerializedName("optionCode")
    var optionCode: String? = null
)
