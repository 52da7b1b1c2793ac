/*
 * Describes the automatic top-up choices: whether one is active, its current settings, and the
 * offers, amounts, codes and renewal frequency on offer.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * List elements are nullable, so any entry may be null after parsing.
 */
data class AutoRechargeOptions(

    @SerializedName("active")
    @Expose
    val isActive: Boolean = false,

    @SerializedName("activationInfo")
    @Expose
    val activationInfo: ActivationInfo? = null,

    @SerializedName("offers")
    @Expose
    val offers: List<TopUpOffer?> = mutableListOf(),

    @SerializedName("amounts")
    @Expose
    val amounts: List<Double?> = mutableListOf(),

    @SerializedName("values")
    @Expose
    val values: List<Int?> = mutableListOf(),

    @SerializedName("renewalFrequency")
    @Expose
    val renewalFrequency: String = ""
)
