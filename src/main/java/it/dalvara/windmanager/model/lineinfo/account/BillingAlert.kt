/*
 * Describes one billing alert for a customer, with nullable flag and payment fields, each given a
 * default.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class BillingAlert(

    @Expose
    @SerializedName("customerId")
    private val customerId: String? = "",

    @Expose
    @SerializedName("cdf")
    private val cdf: String? = "",

    @Expose
    @SerializedName("issue")
    private val issue: Boolean? = false,

    @Expose
    @SerializedName("collection")
    private val collection: Boolean? = false,

    @Expose
    @SerializedName("unpaidBill")
    private val unpaidBill: String? = "",

    @Expose
    @SerializedName("paymentStatus")
    private val paymentStatus: String? = "",

    @Expose
    @SerializedName("dueDate")
    private val dueDate: String? = ""

)
