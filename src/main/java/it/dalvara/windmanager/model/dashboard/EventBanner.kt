/*
 * Describes one dashboard event banner parsed from JSON: an icon kind, a title, short and long
 * messages, left and right call-to-action values with their texts, a type string and a closeable
 * flag. The show flag is transient, so Gson and Java serialization leave it out, and it is set
 * only through the constructor, defaulting to true.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * iconType defaults to ALERT when the banner is built without one.
 */
data class EventBanner(
        @Expose
        @SerializedName("iconType")
        val iconType: EventIconType = EventIconType.ALERT,

        @Expose
        @SerializedName("title")
        val title: String = "",

        @Expose
        @SerializedName("shortMessage")
        val shortMessage: String = "",

        @Expose
        @SerializedName("longMessage")
        val longMessage: String = "",

        @Expose
        @SerializedName("leftCta")
        val leftCta: String = "",

        @Expose
        @SerializedName("rightCta")
        val rightCta: String = "",

        /**
         * text for the left CTA
         */
        @Expose
        @SerializedName("leftCtaText")
        val leftCtaText: String = "",

        /**
         * text for the right CTA
         */
        @Expose
        @SerializedName("rightCtaText")
        val rightCtaText: String = "",

        @Expose
        @SerializedName("type")
        val type: String = "",

        /**
         * tells if the banner is closeable
         */
        @Expose
        @SerializedName("closeable")
        val closeable: Boolean = false,

        //if it's true it is shown, otherwise not
        @Transient
        val show: Boolean = true
): Serializable
