package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
* gson JSON parsing
* */
data class PayUnit (
    @Expose
    @SerializedName("payUnit")
    val payUnit: Boolean? = false,
    @Expose
    @SerializedName("numberCoin")
    val numberCoin: Long? = 0,
    @Expose
    @SerializedName("sizeCoin")
    val sizeCoin: String = "",
    @Expose
    @SerializedName("priceCoin")
    val priceCoin: String = ""): Serializable
