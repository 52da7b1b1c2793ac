/*
 * Pairs a chParentId with a productOfferingCode; both are nullable and start null.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasketPOs(
        @Expose @SerializedName("chParentId") var chParentId: String? = null,
        @Expose @SerializedName("productOfferingCode") var productOfferingCode: String? = null
)
