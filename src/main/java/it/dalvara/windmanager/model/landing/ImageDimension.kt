/*
 * Holds the image and device profile sent under a landing request's "imageDim" key. Every field
 * has a default, so ImageDimension() gives the default width, density and length for an Android
 * phone.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageDimension(

    @SerializedName("width")
    @Expose
    val width: ImageWidth = ImageWidth.default_,

    @SerializedName("density")
    @Expose
    val density: ImageDensity = ImageDensity.default,

    @SerializedName("length")
    @Expose
    val length: ImageLength = ImageLength.default_,

    @SerializedName("os")
    @Expose
    val os: Os = Os.ANDROID,

    @SerializedName("deviceType")
    @Expose
    val deviceType: DeviceType = DeviceType.PHONE

)
