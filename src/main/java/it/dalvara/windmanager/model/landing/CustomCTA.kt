/*
 * Describes a landing call-to-action button, with its colours, label, underline and rounded flags,
 * action and type all filled from JSON.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Colours and type stay raw strings here, so parsing checks them neither against CtaType nor
 * against any colour format.
 */
data class CustomCTA(

    @SerializedName("textColor")
    @Expose
    private var textColor: String = "",

    @SerializedName("backgroundColor")
    @Expose
    private var backgroundColor: String = "",

    @SerializedName("label")
    @Expose
    private var label: String = "",

    @SerializedName("underline")
    @Expose
    private var underline: Boolean = false,

    @SerializedName("rounded")
    @Expose
    private var rounded: Boolean = false,

    @SerializedName("action")
    @Expose
    private var action: String = "",

    @SerializedName("borderColor")
    @Expose
    private var borderColor: String = "",

    @SerializedName("type")
    @Expose
    private var type: String = ""
)
