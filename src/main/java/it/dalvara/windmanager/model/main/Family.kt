/*
 * Gson model of a family membership record: six string fields and an active flag, each bound to
 * the JSON key in its SerializedName annotation.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property strRole reads JSON key role and isActive reads active; keys absent from the JSON
 * keep the defaults, empty strings and false.
 */
data class Family(
        @Expose
        @SerializedName("familyId")
        private var familyId: String = "",

        @Expose
        @SerializedName("rootIntegrationId")
        private var rootIntegrationId: String = "",

        @Expose
        @SerializedName("tariffPlanCode")
        private var tariffPlanCode: String = "",

        @Expose
        @SerializedName("role")
        private var strRole: String = "",

        @Expose
        @SerializedName("familyCode")
        private var familyCode: String = "",

        @Expose
        @SerializedName("offerCode")
        private var offerCode: String = "",

        @Expose
        @SerializedName("active")
        private var isActive: Boolean = false
)
