/*
 * Gson-mapped request body carrying only the customerCode, empty by default.
 */
package it.dalvara.windmanager.model.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerCheckFraudRequest(
        @Expose
        @SerializedName("customerCode")
        val customerCode: String = "")
