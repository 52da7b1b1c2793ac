package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model class for agreement API interface
 */
data class TreAgreement(
        @SerializedName("custDataEnrichAgreement")
        @Expose private var custDataEnrichAgreement: Boolean? = false,
        @SerializedName("personalDataTreatAgreement")
        @Expose private var personalDataTreatAgreement: Boolean? = false,
        @SerializedName("geolocationAgreement")
        @Expose private var geolocationAgreement: Boolean? = false,
        @SerializedName("usageMonitoringTreatAgreement")
        @Expose private var usageMonitoringTreatAgreement: Boolean? = false,
        @SerializedName("msisdn")
        @Expose private var msisdn: String? = null,
        @SerializedName("dataTransfAgreement")
        @Expose private var dataTransfAgreement: Boolean? = false
)
