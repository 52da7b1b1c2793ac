/*
 * Describes the device's screen size, density, notch, model and ratio, mapped to JSON by Gson.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * os and deviceType default to ANDROID and PHONE as plain strings, while notch, model and ratio
 * are val, so code can set them only when constructing.
 */
data class DeviceInformation(

    @SerializedName("length")
    @Expose
    private var length: Int = 0,

    @SerializedName("width")
    @Expose
    private var width: Int = 0,

    @SerializedName("density")
    @Expose
    private var density: Int = 0,

    @SerializedName("os")
    @Expose
    private var os: String = "ANDROID",

    @SerializedName("deviceType")
    @Expose
    private var deviceType: String = "PHONE",

    @SerializedName("notch")
    @Expose
    private val notch: Boolean = false,

    @SerializedName("model")
    @Expose
    private val model: String = "",

    @SerializedName("ratio")
    @Expose
    private val ratio: String = ""

)
