/*
 * Maps the JSON key collections onto the bills list, which defaults to null.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillingAlertResponse(@Expose @SerializedName("collections") private val bills: ArrayList<BillingAlert>? = null)
