/*
 * Carries a single string read from the JSON key croTrn.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankAccountProof(
    @Expose
    @SerializedName("croTrn")
    private val croTrn: String
)
