/*
 * Gson request body that describes a payment proof. It carries bill details plus nested proof
 * objects for bank account, paperless and postal proofs.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson leaves nulls out by default, so the body carries only the
 * fields that are set. paperlessProof reuses the PostalProof shape, and paymentAmount and mdpType
 * are sent as plain strings.
 */
data class PaymentProofRequest(
        @Expose
        @SerializedName("billNumber")
        val billNumber: String?,
        @Expose
        @SerializedName("cdf")
        val cdf: String?,
        @Expose
        @SerializedName("issueDate")
        val issueDate: String?,
        @Expose
        @SerializedName("paymentAmount")
        val paymentAmount: String?,
        @Expose
        @SerializedName("mdpType")
        val mdpType: String?,
        @Expose
        @SerializedName("bankAccountProof")
        val bankAccountProof: BankAccountProof?,
        @Expose
        @SerializedName("paperlessProof")
        val paperlessProof: PostalProof?,
        @Expose
        @SerializedName("postalProof")
        val postalProof: PostalProof?
)
