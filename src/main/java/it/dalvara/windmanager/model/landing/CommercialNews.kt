/*
 * Holds the shop URL, trigger name and deep link of a landing news item, each empty when missing.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class, so instances compare by identity.
 */
class CommercialNews(
    @SerializedName("shopUrl")
    @Expose
    private var shopUrl: String = "",

    @SerializedName("triggerName")
    @Expose
    private var triggerName: String = "",

    @SerializedName("deepLink")
    @Expose
    private var deepLink: String = ""
)
