/*
 * Generic response wrapper: a nullable typed payload alongside error codes, a result status, an
 * HTTP status string and error messages.
 */
package basemodel

import app.error2.ApiErrorBody
import app.error2.ResultStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaseModel<out T>(
    @Expose
    @SerializedName("data")
    val data: T? = null,

    @Expose
    @SerializedName("errorCodes")
    var errorCodes: List<String> = ArrayList(),

    @Expose
    @SerializedName("status")
    val status: ResultStatus? = null,

    @Expose
    @SerializedName("httpStatus")
    var httpStatus: String? = null,

    @Expose
    @SerializedName("messages")
    val messages: List<ApiErrorBody> = ArrayList()
)
