/*
 * Wraps the single active flag read from JSON, false when the key is absent.
 */
package it.dalvara.windmanager.model.inappreview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InAppReviewStatus(
    @SerializedName("active")
    @Expose
    private var active: Boolean = false
)
