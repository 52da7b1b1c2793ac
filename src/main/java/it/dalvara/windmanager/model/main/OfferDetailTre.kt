/*
 * Holds one offer detail entry as five strings that Gson fills from JSON keys of the same names.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for missing keys, while an explicit JSON null still sets a field to null.
 */
data class OfferDetailTre(
    @SerializedName("index")
    @Expose
    private var index: String? = "",
    @SerializedName("title")
    @Expose
    private var title: String? = "",
    @SerializedName("subTitle")
    @Expose
    private var subTitle: String? = "",
    @SerializedName("valueBox")
    @Expose
    private var valueBox: String? = "",
    @SerializedName("descriptionBox")
    @Expose
    private var descriptionBox: String? = ""
): Serializable
