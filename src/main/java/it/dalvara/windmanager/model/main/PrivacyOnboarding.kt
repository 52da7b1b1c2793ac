package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model class for privacy agreements' onboarding properties
 */
data class PrivacyOnboarding(
        @SerializedName("title")
        @Expose private var title: Map<String, String>? = hashMapOf(),
        @SerializedName("position")
        @Expose private var position: Int? = null
)
