package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model class for receiving a PubSub token from an API call
 */
data class PubSubTokenResponse(
    @SerializedName("tokenValue")
    @Expose val token: String = "",
    @SerializedName("expirationTime")
    @Expose private var expirationTime: String = "",
    )
