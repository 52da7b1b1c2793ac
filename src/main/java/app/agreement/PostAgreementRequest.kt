/*
 * Gson request body serializing a line id and a date under their annotated JSON keys.
 */
package app.agreement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostAgreementRequest(
    @Expose
    @SerializedName("lineId")
    private val lineId: String,

    @Expose
    @SerializedName("date")
    private val date: String,
)
