/*
 * Gson model for one will-configuration entry; every field, counters, limits and delays included,
 * is read as a nullable string and defaults to null.
 */
package it.dalvara.windmanager.will.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Number-like fields such as counterLimit, counterttl and startDelayWill stay strings, so any
 * caller needing numbers has to parse them and handle null or malformed text.
 */
data class WillConfigurationResponses(
        @SerializedName("category") @Expose val category: String? = null,
        @SerializedName("screenName") @Expose val screenName: String? = null,
        @SerializedName("parameters") @Expose val parameters: String? = null,
        @SerializedName("counterLimit") @Expose val counterLimit: String? = null,
        @SerializedName("willMessage") @Expose val willMessage: String? = null,
        @SerializedName("counterttl") @Expose val counterttl: String? = null,
        @SerializedName("startDelayWill") @Expose val startDelayWill: String? = null,
        @SerializedName("intentWatson") @Expose val intentWatson: String? = null,
        @SerializedName("useCaseExpiration") @Expose val useCaseExpiration: String? = null,
        @SerializedName("otherMessage") @Expose val otherMessage: String? = null,
        @SerializedName("action") @Expose val action: String? = null

)
