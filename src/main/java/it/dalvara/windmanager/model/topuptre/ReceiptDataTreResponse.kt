/*
 * Gson-mapped receipt details in which only receiptType is required. firstName, lastName,
 * fiscalCode, businessFiscalCode, pIva and businessName are nullable and default to null, so a
 * parsed receipt holds whichever of them the JSON supplies. equals, hashCode and toString treat
 * those six fields as possibly null.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiptDataTreResponse {
    /**
     * receiptType is lateinit, so equals, hashCode and toString throw when the JSON lacked this
     * key. A missing optional field only stays null.
     */
    @Expose
    @SerializedName("receiptType")
    private lateinit var receiptType: String

    @Expose
    @SerializedName("firstName")
    private var firstName: String? = null

    @Expose
    @SerializedName("lastName")
    private var lastName: String? = null

    @Expose
    @SerializedName("fiscalCode")
    private var fiscalCode: String? = null

    @Expose
    @SerializedName("businessFiscalCode")
    private var businessFiscalCode: String? = null

    @Expose
    @SerializedName("pIva")
    private var pIva: String? = null

    @Expose
    @SerializedName("businessName")
    private var businessName: String? = null

    /**
     * Nullable fields are compared with ==, so two nulls are equal and a null never equals a
     * string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptDataTreResponse) return false

        if (receiptType != other.receiptType) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (fiscalCode != other.fiscalCode) return false
        if (businessFiscalCode != other.businessFiscalCode) return false
        if (pIva != other.pIva) return false
        if (businessName != other.businessName) return false

        return true
    }

    /**
     * Each null field adds 0. With all six optional fields null, the result is
     * receiptType.hashCode() * 31^6, that is, multiplied by 887503681, with wrap-around in Int
     * range.
     */
    override fun hashCode(): Int {
        var result = receiptType.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (fiscalCode?.hashCode() ?: 0)
        result = 31 * result + (businessFiscalCode?.hashCode() ?: 0)
        result = 31 * result + (pIva?.hashCode() ?: 0)
        result = 31 * result + (businessName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReceiptDataTreResponse(receiptType=$receiptType, firstName=$firstName, lastName=$lastName, fiscalCode=$fiscalCode, businessFiscalCode=$businessFiscalCode, pIva=$pIva, businessName=$businessName)"
    }

}
