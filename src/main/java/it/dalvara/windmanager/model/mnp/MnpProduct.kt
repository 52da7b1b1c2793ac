/*
 * Describes one product as read by Gson: text fields, amount, activationCost, frequency and an
 * optional Discount from the dashboard model.
 */
package it.dalvara.windmanager.model.mnp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.dashboard.Discount

/**
 * Absent keys keep the defaults, so a missing discount is null, missing amounts read as 0.0 and
 * missing texts as empty.
 */
data class MnpProduct(
    @Expose
    @SerializedName("code")
    val code: String = "",
    @Expose
    @SerializedName("name")
    val name: String = "",
    @Expose
    @SerializedName("shortText")
    val shortText: String = "",
    @Expose
    @SerializedName("longText")
    val longText: String = "",
    @Expose
    @SerializedName("amount")
    val amount: Double = 0.0,
    @Expose
    @SerializedName("activationCost")
    val activationCost: Double = 0.0,
    @Expose
    @SerializedName("frequency")
    val frequency: String = "",
    @Expose
    @SerializedName("discount")
    val discount: Discount? = null
)
