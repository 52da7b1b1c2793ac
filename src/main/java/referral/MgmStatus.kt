/*
 * Gson model of a referral programme status, with one field for each JSON key.
 */
package referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for keys missing from the JSON.
 */
data class MgmStatus(

	@Expose
	@field:SerializedName("active")
	val active: Boolean = false,

	@Expose
	@field:SerializedName("sharing")
	val sharing: Boolean = false,

	@Expose
	@field:SerializedName("token")
	val token: String = "",

	@Expose
	@field:SerializedName("bonusAmount")
	val bonusAmount: Double = 0.0,

	@Expose
	@field:SerializedName("invitedCount")
	val invitedCount: Int = 0,

	@Expose
	@field:SerializedName("activatedCount")
	val activatedCount: Int = 0,

	@Expose
	@field:SerializedName("maxActivatedCount")
	val maxActivatedCount: Int = 0,

	@Expose
	@field:SerializedName("welcomeBonusAmount")
	val welcomeBonusAmount: Double = 0.0
)
