/*
 * Wraps one JSON "active" flag, false when the key is missing.
 */
package app.review.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InAppReviewStatus (
    @Expose
    @SerializedName("active")
    val active: Boolean = false
)
