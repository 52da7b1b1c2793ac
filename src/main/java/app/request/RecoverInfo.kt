package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents recovery information made of an email address and a mobile number.
 *
 * @param email The user's email address.
 * @param msisdn The user's mobile number.
 */
data class RecoverInfo(
  @Expose @SerializedName("email") private val email: String?,
  @Expose @SerializedName("msisdn") private val msisdn: String?
)
