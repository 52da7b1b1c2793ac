/*
 * Reply body read by Gson that carries just a requestId string.
 */
package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpGenericResponse(

    @SerializedName("requestId")
    @Expose
    var requestId: String
)
