package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model class for receiving a response from unregistering accounts
 */
data class UnregisterAccountResponse(
    @SerializedName("dbIds")
    @Expose private val ids: MutableList<String>? = null,
)
