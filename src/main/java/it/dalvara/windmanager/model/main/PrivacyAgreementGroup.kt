package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model class for privacy agreement groups
 */
data class PrivacyAgreementGroup(
        @SerializedName("agreements")
        @Expose private var agreements: MutableList<PrivacyAgreement>? = mutableListOf(),
        @SerializedName("title")
        @Expose private var title: Map<String, String>? = hashMapOf(),
        @SerializedName("onboarding")
        @Expose private var onboarding: PrivacyOnboarding? = null
)
