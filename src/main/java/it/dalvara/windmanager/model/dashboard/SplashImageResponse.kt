/*
 * Gson-mapped response holding the splash image as one string field.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SplashImageResponse (
    @Expose
    @SerializedName("data")
    val data: String = ""
)
