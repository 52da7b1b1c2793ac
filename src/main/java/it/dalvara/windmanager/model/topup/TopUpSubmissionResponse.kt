/*
 * Gson-mapped top-up submission result holding an optional data payload, a numeric resultCode and
 * an errorMessage; the last two are private.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpSubmissionResponse(

    @SerializedName("data")
    @Expose
    val data: SubmissionResponseData? = null,

    @SerializedName("resultCode")
    @Expose
    private val resultCode: Int = 0,

    @SerializedName("errorMessage")
    @Expose
    private val errorMessage: String = ""

)
