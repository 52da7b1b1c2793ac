/*
 * Maps a gauge config block: text keys for the on and off states, a top title, on and off URLs, an
 * optional product list and an optional mini-shield label key.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every value must be passed to the constructor, and only products
 * and keyMiniShieldLabel accept null.
 */
data class GaugeConfig(
        @Expose
        @SerializedName("keyCtaOn")
        private val keyCtaOn: String,
        @Expose
        @SerializedName("keyCtaOff")
        private val keyCtaOff: String,
        @Expose
        @SerializedName("keyTopTitle")
        private val keyTopTitle: String,
        @Expose
        @SerializedName("keyGaugeTextOn")
        private val keyGaugeTextOn: String,
        @Expose
        @SerializedName("keyGaugeTextOff")
        private val keyGaugeTextOff: String,
        @Expose
        @SerializedName("urlOn")
        private val urlOn: String,
        @Expose
        @SerializedName("urlOff")
        private val urlOff: String,
        @Expose
        @SerializedName("products")
        private val products: List<String>?,
        @Expose
        @SerializedName("keyMiniShieldLabel")
        private val keyMiniShieldLabel: String?
)
