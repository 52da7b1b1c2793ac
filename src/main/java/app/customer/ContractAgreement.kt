/*
 * Gson-mapped consent record for one contract, identified by contract and integration ids, holding
 * one flag per agreement kind plus an editable flag. Every field has a default, so an absent key
 * leaves an empty id or a false flag.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContractAgreement(
    @Expose @SerializedName("contractId") var contractId: String = "",
    @Expose @SerializedName("integrationId") var integrationId: String = "",
    @Expose @SerializedName("agreementComunicazioniCommercialiWind") var isAgreementComunicazioniCommercialiAzienda: Boolean = false,
    @Expose @SerializedName("agreementArricchimento") var isAgreementArricchimento: Boolean = false,
    @Expose @SerializedName("agreementProfilazione") var isAgreementProfilazione: Boolean = false,
    @Expose @SerializedName("agreementTrasferimento") var isAgreementTrasferimento: Boolean = false,
    @Expose @SerializedName("editable") var isEditable: Boolean = false,
    @Expose @SerializedName("agreementComunicazioniCommercialiTerzeParti") var isAgreementComunicazioniCommercialiTerzeParti: Boolean = false,
    @Expose @SerializedName("agreementGeolocalizzazione") var isAgreementGeolocalizzazione: Boolean = false,
) : Serializable
