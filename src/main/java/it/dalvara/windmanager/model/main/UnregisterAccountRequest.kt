package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model class for unregistering accounts
 */
data class UnregisterAccountRequest(
    @SerializedName("usernames")
    @Expose private val usernames: MutableList<String> = mutableListOf()
)
