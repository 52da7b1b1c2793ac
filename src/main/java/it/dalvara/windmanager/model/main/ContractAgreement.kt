/*
 * Holds the privacy agreement flags for one contract and integration id, decoded from JSON and
 * Serializable so the whole object can be passed around.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContractAgreement(
    @SerializedName("contractId")
    @Expose
    var contractId: String = "",
    @SerializedName("integrationId")
    @Expose
    var integrationId: String = "",
    @SerializedName("agreementComunicazioniCommercialiWind")
    @Expose
    var isAgreementComunicazioniCommercialiWind: Boolean = false,
    @SerializedName("agreementArricchimento")
    @Expose
    var isAgreementArricchimento: Boolean = false,
    @SerializedName("agreementProfilazione")
    @Expose
    var isAgreementProfilazione: Boolean = false,
    @SerializedName("agreementTrasferimento")
    @Expose
    var isAgreementTrasferimento: Boolean = false,
    @SerializedName("editable")
    @Expose
    var isEditable: Boolean = false,
    @SerializedName("agreementComunicazioniCommercialiTerzeParti")
    @Expose
    var isAgreementComunicazioniCommercialiTerzeParti: Boolean = false,
    @SerializedName("agreementGeolocalizzazione")
    @Expose
    var isAgreementGeolocalizzazione: Boolean = false
) : Serializable
