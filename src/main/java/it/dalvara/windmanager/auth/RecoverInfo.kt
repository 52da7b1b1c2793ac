/*
 * Gson model with nullable email and msisdn; a key missing from the JSON leaves its field null.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecoverInfo (
    @SerializedName("email")
    @Expose
    val email: String?,

    @SerializedName("msisdn")
    @Expose
    val msisdn: String?
)
