/*
 * Gson model holding one count, "limitHidden", which defaults to 0 when absent.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationDisabledAlertBadge(
        @SerializedName("limitHidden")
        @Expose
        val limitHidden: Int = 0
)
