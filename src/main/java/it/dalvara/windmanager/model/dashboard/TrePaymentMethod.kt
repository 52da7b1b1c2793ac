package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
* gson JSON parsing
* */
data class TrePaymentMethod(
    @Expose
    @SerializedName("type")
    val type: String = "",
    @Expose
    @SerializedName("iban")
    val iban: String = "",
    @Expose
    @SerializedName("bankName")
    val bankName: String = "",
    @Expose
    @SerializedName("agencyName")
    val agencyName: String = "",
    @Expose
    @SerializedName("subscriber")
    val subscriber: String = "",
    @Expose
    @SerializedName("owner")
    val owner: String = "",
    @Expose
    @SerializedName("ownerId")
    val ownerId: String = "",
    @Expose
    @SerializedName("cdcType")
    val cdcType: String = "",
    @Expose
    @SerializedName("creditCard")
    val creditCard: String = "",
    @Expose
    @SerializedName("expiryDate")
    val expiryDate: String = "",
    @Expose
    @SerializedName("creditCardOwner")
    val creditCardOwner: String = ""
)
