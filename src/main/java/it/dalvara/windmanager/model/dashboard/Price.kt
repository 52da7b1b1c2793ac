package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
* gson JSON parsing
* */
data class Price (
    @Expose
    @SerializedName("activationAmount")
    val activationAmount: String? = "",
    @Expose
    @SerializedName("nextRenewalAmount")
    val nextRenewalAmount: String? = "",
    @Expose
    @SerializedName("discountPrice")
    val discountPrice: String? = null): Serializable
