package app.model3

import app.customer.ApiError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An error counts only when its message has non-blank text.
 */
data class ApiErrorWrapper(
    @Expose
    @SerializedName("error")
    val error: ApiError,
) {
    // Gson may leave the error unset, so it is checked for null as well
    fun hasError() = error?.message.isNullOrBlank().not()
}
