/*
 * Groups a total amount, a standard credit and a list of LineSubAccount entries, each filled by
 * Gson from the JSON key of the same name.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The item list is nullable: an explicit JSON null overwrites the empty-list default, so readers
 * must handle null.
 */
data class LineSubAccounts (
    @SerializedName("totalAmount")
    @Expose
    private var totalAmount: Double = 0.0,
    @SerializedName("standardCredit")
    @Expose
    private var standardCredit: Double = 0.0,
    @SerializedName("subAccountItems")
    @Expose
    private var subAccountItems: List<LineSubAccount>? = emptyList()
) : Serializable
