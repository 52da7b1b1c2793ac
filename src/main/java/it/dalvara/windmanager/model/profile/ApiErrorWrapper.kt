package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError

/**
 * error has no default, so there is no no-argument constructor and Gson fills the object without
 * Kotlin's null check.
 */
data class ApiErrorWrapper(
    @Expose
    @SerializedName("error")
    var error: ApiError
) {
    // Gson may leave the error unset despite its non-null type
    fun hasErrorMessage(): Boolean =
        error?.message?.isNotBlank() == true
}
