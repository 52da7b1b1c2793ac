/*
 * Gson-mapped user record; each private field is filled from the JSON key named in its
 * @SerializedName, so "pinstatus" lands in pinStatus.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson can build it without calling this internal constructor.
 */
data class TreUserInfo internal constructor(
    @SerializedName("receiptData") @Expose
    private val receiptData: ReceiptDataTreResponse,
    @SerializedName("msisdn") @Expose
    private val msisdn: String,
    @SerializedName("firstName") @Expose
    private val firstName: String,
    @SerializedName("lastName") @Expose
    private val lastName: String,
    @SerializedName("email") @Expose
    private val email: String,
    @SerializedName("pinstatus") @Expose
    private val pinStatus: String,
    @SerializedName("type") @Expose
    private val type: String
)
