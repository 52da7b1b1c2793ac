/*
 * Holds the icon type, title, message, tiny text, action and label of a landing pop-up read from
 * JSON.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string when its key is absent.
 */
data class CustomPopUP(

    @SerializedName("iconType")
    @Expose
    private var iconType: String = "",

    @SerializedName("title")
    @Expose
    private var title: String = "",

    @SerializedName("message")
    @Expose
    private var message: String = "",

    @SerializedName("tiny")
    @Expose
    private var tiny: String = "",

    @SerializedName("action")
    @Expose
    private var action: String = "",

    @SerializedName("label")
    @Expose
    private var label: String = ""
)
