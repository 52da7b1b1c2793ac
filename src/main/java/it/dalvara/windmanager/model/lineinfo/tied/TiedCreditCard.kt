/*
 * Gson model of a linked credit card: the truncated PAN, holder name, network and expiry.
 */
package it.dalvara.windmanager.model.lineinfo.tied

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * network is kept as a raw string rather than a FarcNetworkType, and expirationDate is unparsed
 * text. Every field defaults to an empty string.
 */
data class TiedCreditCard(
		@Expose
		@SerializedName("truncatedPan")
		val truncatedPan: String = "",
		@Expose
		@SerializedName("holderFullName")
		val holderFullName: String = "",
		@Expose
		@SerializedName("network")
		val network: String = "",
		@Expose
		@SerializedName("expirationDate")
		val expirationDate: String = ""

)
