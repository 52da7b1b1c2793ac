/*
 * Holds a bank account record as read from JSON: the holder's names, the IBAN, a status with its
 * detail, and creation and last-update values.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All seven fields are non-null strings with no defaults.
 */
data class FarcBankAccount(
    @Expose
    @SerializedName("lastName")
    private val lastName: String,
    @Expose
    @SerializedName("firstName")
    private val firstName: String,
    @Expose
    @SerializedName("iban")
    private val iban: String,
    @Expose
    @SerializedName("lastUpdate")
    private val lastUpdate: String,
    @Expose
    @SerializedName("bankAccountStatus")
    private val bankAccountStatus: String,
    @Expose
    @SerializedName("creationDate")
    private val creationDate: String,
    @Expose
    @SerializedName("statusDetail")
    private val statusDetail: String
)
