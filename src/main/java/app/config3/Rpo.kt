/*
 * Gson model with optional Android settings and an optional banner string; both are null when
 * absent.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rpo(
        @SerializedName("android")
        @Expose
        val android: RpoAndroid?,
        @SerializedName("banner")
        @Expose
        val banner: String?
)
