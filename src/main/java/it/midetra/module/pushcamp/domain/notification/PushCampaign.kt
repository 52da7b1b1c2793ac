/*
 * Holds one push campaign's schedule, identifiers and optional tracking fields, plus two enums
 * that map wire strings to constants. Only campaignStatus is mutable, so status can change in
 * place while everything else stays fixed.
 */
package it.midetra.module.pushcamp.domain.notification

import java.util.Date

data class PushCampaign(
    val campaignId: Long,
    val startDate: Date,
    val endDate: Date,
    val geoSource: String? = null,
    val sessionId: String,
    val lingerTime: Int? = 0,
    val campaignCode: String,
    var campaignStatus: CampaignStatus,
    val campaignOwner: CampaignOwner,
    val actionId: String?,
    val treatmentId: String?
) {
    enum class CampaignOwner(val campaignOwner: String) {
        WEB ("web"),
        JAKALA ("jakala"),
        TRM ("trm"),
        TRM_EVENT ("trm_event");

        companion object {
            private val map = CampaignOwner.values().associateBy(CampaignOwner::campaignOwner)
            /**
             * Lookup is exact and case-sensitive, so "WEB" returns null while "web" returns WEB;
             * any unknown string also gives null.
             */
            fun fromString(type: String) = map[type]
        }
    }
    enum class CampaignStatus(val campaignStatus: String){
        TO_START("TO_START"),
        RUNNING ("RUNNING"),
        FINISHED ("FINISHED");

        companion object {
            private val map = CampaignStatus.values().associateBy(CampaignStatus::campaignStatus)
            fun fromString(type: String) = map[type]
        }
    }
}
