/*
 * Gson request body whose private lineId is sent under key msisdn.
 */
package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpCheckElegibilityRequest(

    @SerializedName("msisdn")
    @Expose
    private var lineId: String = ""

)
