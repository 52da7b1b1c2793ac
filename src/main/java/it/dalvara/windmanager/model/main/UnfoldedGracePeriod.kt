package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class for Grace Period API interface
 */
data class UnfoldedGracePeriod(
        @SerializedName("startGracePeriod")
        @Expose private var startGracePeriod: String? = null,
        @SerializedName("endGracePeriod")
        @Expose private var endGracePeriod: String? = null,
        @SerializedName("debit")
        @Expose private var debit: String? = null,
        @SerializedName("message")
        @Expose private var popupMessage: String? = null,
        @SerializedName("phase")
        @Expose private var phase: String = ""
) : Serializable
